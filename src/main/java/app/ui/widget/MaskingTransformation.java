/*
 * Password transformation that shows every character as an asterisk while keeping the real text's
 * length, so cursor and selection positions still line up with the underlying text.
 */
package app.ui.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskingTransformation extends PasswordTransformationMethod
{
    @Override
    public CharSequence getTransformation( CharSequence source, View view)
    {
        return new MaskedCharSequence(source);
    }

    public class MaskedCharSequence implements CharSequence
    {
        public CharSequence text;

        public MaskedCharSequence(CharSequence text)
        {
            this.text = text;
        }

        @Override
        public char charAt(int index)
        {
            // The index is ignored, so any position reads as '*'; for example, "abc" displays as
            // "***".
            return '*';
        }

        @Override
        public int length()
        {
            // Length mirrors the real text, so each typed character adds exactly one asterisk.
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end)
        {
            // Slices stay masked, so any part taken for drawing or measuring also shows only
            // asterisks.
            return new MaskedCharSequence(text.subSequence(start,end));
        }
    }
}
