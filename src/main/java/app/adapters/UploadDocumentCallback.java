/*
 * Handles the server response to one document upload started from a row of UploadDocumentsAdapter.
 * The row's DocumentsItem is captured when the callback is built, so the result stays with that
 * item even if the row later shows another one. On success, each returned file name is appended to
 * the adapter's uploadedDocuments map under the item's id. The item is then marked uploaded, its
 * row is refreshed and the adapter's completion action runs. Success, failure and finish each call
 * the activity's onSetup.
 */
package app.adapters;

import androidx.annotation.NonNull;

import app.network.callback.ResponseObserver;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.collectSamples.upload.DocumentItem;
import com.peldevex.phlebo.network.response.collectSamples.upload.UploadDocumentResponse;
import com.peldevex.phlebo.network.response.task.Document;
import com.peldevex.phlebo.network.response.tests.DocumentsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Callback for Uploading documents
 */
public final class UploadDocumentCallback extends ResponseObserver<UploadDocumentResponse> {

    public final UploadDocumentsAdapter.DocumentViewHolder holder;

    /**
     * Null when the holder had no valid adapter position or the adapter had no document list at
     * construction; onSuccess then skips recording and the row refresh.
     */
    private final DocumentsItem document;

    public UploadDocumentCallback(UploadDocumentsAdapter.DocumentViewHolder holder, String url) {
        this.holder = holder;
        List<DocumentsItem> documents = holder.adapter.documents;
        int position = holder.getAdapterPosition();
        this.document = documents != null && position >= 0 && position < documents.size()
                ? documents.get(position) : null;
    }

    @Override
    public void onSuccess(@NonNull UploadDocumentResponse model) {
        List<DocumentsItem> documents = holder.adapter.documents;
        // The document is the one captured when the upload started, not the holder's current row.
        DocumentsItem docByAdapterPosition = document;
        if (docByAdapterPosition != null) {
            // An empty stored list is replaced by a fresh one
            ArrayList<Document> documentList =
                    holder.adapter.uploadedDocuments.get(docByAdapterPosition.getItemId()) != null
                            && !holder.adapter.uploadedDocuments.get(docByAdapterPosition.getItemId()).isEmpty() ?
                            holder.adapter.uploadedDocuments.get(docByAdapterPosition.getItemId()) : new ArrayList<>();
            List<DocumentItem> respList = model.getData();
            if (respList != null) {
                for (DocumentItem item : respList) {
                    // Each returned file name becomes a Document carrying the captured item's type
                    // id and name; its other fields are left null.
                    documentList.add(new Document(docByAdapterPosition.getDocutypeId(),
                            docByAdapterPosition.getName(), null,
                            item.getFileName(), null, null,
                            null, null));
                }
            }
            // requireNonNull throws if the item has no id, which stops the notify, onSetup and
            // completion steps below from running.
            holder.adapter.uploadedDocuments.put(
                    Objects.requireNonNull(docByAdapterPosition.getItemId()),
                    documentList);
            docByAdapterPosition.setUploaded(true);
        }
        // The row is refreshed where the document now sits; activity setup also runs when it is gone.
        int index = documents != null && document != null ? documents.indexOf(document) : -1;
        if (index >= 0) {
            holder.adapter.notifyItemChanged(index);
        }
        holder.adapter.activity.onSetup();

        holder.adapter.completionAction.invoke();
        // Editing is re-enabled only on success; onFailure leaves editEnabled unchanged.
        holder.adapter.editEnabled = true;
    }

    @Override
    public void onFailure(@NonNull ErrorResponse msg) {
        holder.adapter.activity.showToast("Upload failed please try again.");
        holder.adapter.activity.onSetup();
    }

    @Override
    public void onFinish() {
        holder.adapter.activity.onSetup();
    }
}
