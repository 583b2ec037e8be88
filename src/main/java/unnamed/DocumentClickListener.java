/*
 * Routes clicks in NewPickUpFragment by index. Indexes 0 to 2 call static helpers on the fragment.
 * Index 3 loads the patient_type config list unless registrationMode is 7. Indexes 4 and 5 remove
 * the front and the back patient attachment. A removal clears the image, hides its delete icon and
 * restores the attachment icon. It then marks the matching documents entry as not displaying
 * (position 0 for front, 1 for back) and deletes the first attachments item whose imageType
 * matches (118 for front, 119 for back).
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.task.Document;

import app.network.callback.PhleboPresenter;
import app.ui.listeners.NewPickUpFragment;
import app.ui.listeners.UploadFileItem;

import java.util.Iterator;
import java.util.List;

public final class DocumentClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public DocumentClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                NewPickUpFragment.showSelectionDialog((NewPickUpFragment) target);
                break;
            }
            case 1: {
                NewPickUpFragment.showConfirmDialog((NewPickUpFragment) target);
                break;
            }
            case 2: {
                NewPickUpFragment.openLocalitySelection((NewPickUpFragment) target);
                break;
            }
            case 3: {
                NewPickUpFragment fragment = (NewPickUpFragment) target;
                // With registrationMode equal to 7 this click does nothing.
                if (fragment.registrationMode != 7) {
                    ((PhleboPresenter) fragment.getPresenter()).loadConfigList("patient_type", 107);
                }
                break;
            }
            case 4: {
                // Removes the front attachment
                NewPickUpFragment fragment = (NewPickUpFragment) target;
                ((ImageView) fragment._$_findCachedViewById(R.id.ivNewPickUpPatientFrontAttachment)).setImageBitmap(null);
                ImageView ivNewPickUpPatientDeleteFront = (ImageView) fragment._$_findCachedViewById(R.id.ivNewPickUpPatientDeleteFront);
                ivNewPickUpPatientDeleteFront.setVisibility(View.GONE);
                ((ImageView) fragment._$_findCachedViewById(R.id.ivNewPickUpPatientFrontAttachment))
                        .setImageResource(R.drawable.ic_attachment);
                // A non-null documents list must hold at least one entry here; an empty list makes
                // get(0) throw IndexOutOfBoundsException.
                List<Document> documents = fragment.documents;
                if (documents != null) {
                    Document document = documents.get(0);
                    if (document != null) {
                        document.setDisplaying(Boolean.FALSE);
                    }
                }
                // Finds the index of the first item with imageType 118, or -1 if none has it. For
                // example, types [119, 118, 118] give position 1, so only the second item is
                // removed.
                Iterator<UploadFileItem> iterator = fragment.attachments.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (iterator.next().imageType == 118) {
                        break;
                    }
                    position++;
                }
                if (position != -1) {
                    // position is a primitive int, so remove(int) removes by index, not by value.
                    // The removal happens after the iteration has ended, so the iterator is not
                    // disturbed.
                    fragment.attachments.remove(position);
                }
                break;
            }
            case 5: {
                // Removes the back attachment
                NewPickUpFragment fragment = (NewPickUpFragment) target;
                ((ImageView) fragment._$_findCachedViewById(R.id.ivNewPickUpPatientBackAttachment)).setImageBitmap(null);
                ImageView ivNewPickUpPatientDeleteBack = (ImageView) fragment._$_findCachedViewById(R.id.ivNewPickUpPatientDeleteBack);
                ivNewPickUpPatientDeleteBack.setVisibility(View.GONE);
                ((ImageView) fragment._$_findCachedViewById(R.id.ivNewPickUpPatientBackAttachment))
                        .setImageResource(R.drawable.ic_attachment);
                List<Document> documents = fragment.documents;
                if (documents != null) {
                    // get(1) needs at least two entries in a non-null documents list.
                    Document document = documents.get(1);
                    if (document != null) {
                        document.setDisplaying(Boolean.FALSE);
                    }
                }
                Iterator<UploadFileItem> iterator = fragment.attachments.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    // Same search as for the front attachment, matching imageType 119.
                    if (iterator.next().imageType == 119) {
                        break;
                    }
                    position++;
                }
                if (position != -1) {
                    fragment.attachments.remove(position);
                }
                break;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
