/*
 * Observes user-details updates for the home screen and shows the user's full name in its name
 * label. Each emission replaces the label text. A null response or missing name parts never
 * throws, but leaves blanks.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.profile.UserData;
import com.peldevex.phlebo.network.response.profile.UserDetailsResponse;
import com.peldevex.phlebo.ui.activities.HomeScreenActivity;

/**
 * Class to set name in {@link HomeScreenActivity}
 *
 */

public final class HomeNameObserver implements androidx.lifecycle.Observer {
  public final HomeScreenActivity activity;

  public HomeNameObserver(HomeScreenActivity homeScreenActivity) {
    this.activity = homeScreenActivity;
  }

  @Override public void onChanged(Object userDetailsResponse) {
    UserDetailsResponse response = (UserDetailsResponse) userDetailsResponse;
    // In this null-safe chain, a null response or null data makes every name part null; each part
    // is then turned into an empty string.
    UserData data = response != null ? response.getData() : null;
    String firstname = data != null ? data.getFirstName() : null;
    if (firstname == null) {
      firstname = "";
    }
    String middleName = data != null ? data.getMiddleName() : null;
    if (middleName == null) {
      middleName = "";
    }
    String lastName = data != null ? data.getLastName() : null;
    if (lastName == null) {
      lastName = "";
    }
    // Parts are always joined with two single spaces. A missing middle name therefore gives a
    // double space: "Ann", null, "Lee" becomes "Ann  Lee". A null response gives just two spaces.
    String fullName = firstname + " " + middleName + " " + lastName;
    TextView tvHomeScreenName = (TextView)activity.findViewCached(R.id.tvHomeScreenName);
    Intrinsics.checkNotNullExpressionValue(tvHomeScreenName, "tvHomeScreenName");
    tvHomeScreenName.setText(fullName);
  }
}
