package app.prefs;

import android.text.TextUtils;

import kotlin.text.StringsKt;

/**
 * Each helper returns an empty string rather than null when the input is not usable.
 */
public final class InputUtilsKt {
    // Keeps the first two and last two digits of a 10-digit number and masks the rest
    public static final String maskMobileNumber(String mobile){
        // Any length other than exactly 10 gives an empty string, e.g. "1234567890" gives
        // "12XXXXXX90" but a 9-digit number gives "".
        return TextUtils.isEmpty(mobile)?"":(((CharSequence)mobile).length()==10 ?mobile.substring(0,2) + "XXXXXX" + mobile.substring(mobile.length()-2):"");
    }

    // Appends the non-blank parts, separated by a space, to the title (a blank title becomes empty)
    public static final String joinNonBlank(String title,String first,String last){
        // A blank title is dropped, so a result can start with a space, e.g. title "", first "A",
        // last "B" gives " B A".
        String trim = title==null ?null :StringsKt.trim((CharSequence) title).toString();
        if(trim==null || trim.length()<=0)
            title = "";

        // The last part goes in before the first, e.g. "Mr", "A", "B" gives "Mr B A". Each part is
        // appended as passed, not as checked.
        trim = last == null ?null :StringsKt.trim((CharSequence) last).toString();
        if(trim!=null && trim.length()>0)
        title = title + " " + last;

        boolean isNonEmpty1 = (trim = first==null ?null :StringsKt.trim((CharSequence) first).toString())!=null && trim.length()>0;
        if(isNonEmpty1){
            title = title + " " + first;
        }

        return title;
    }

    /**
     * Password must not be null. An empty result means the password passed.
     */
    public static final String validatePassword(String password){
        return  password.length()==0
                    ?"Enter a valid password"
                    :password.length() < 8 ? "Password should be minimum 8 characters" :"";
    }
}
