/*
 * Opens a row's parameter spinner when another view is clicked, by forwarding the click to the
 * spinner.
 */
package app.ui.otherparams;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.peldevex.phlebo.R;

public final class SpinnerClickListener
        implements View.OnClickListener
{
    public final OtherParamsAdapter.EditTextViewHolder holder;

    /**
     * performClick on the spinner opens its dropdown as if the spinner itself had been tapped.
     */
    public final void onClick(View view) {
        ((AppCompatSpinner)holder.itemView.findViewById(R.id.spnrOtherParameters1)).performClick();
    }

    public SpinnerClickListener(OtherParamsAdapter.EditTextViewHolder holder)
    {
        this.holder = holder;
    }
}
