/*
 * Handles the response to a document upload for one order-details row, then links the uploaded
 * file to the order's tests. On success it appends one Document per returned file to the row's
 * list in the adapter's uploadedDocsByType map, keyed by the required document's item id, and
 * marks that document uploaded. It then builds a test-documents request from the items list,
 * giving every test that requires documentTypeId the newest file in that list, and subscribes it
 * through the activity's presenter. onFailure only checks that its argument is non-null, and
 * onFinish does nothing.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import app.network.callback.OrderHistoryUploadDocumentsHandler;
import app.network.callback.PhleboPresenter;
import app.network.callback.ResponseObserver;
import app.util.AppTextUtils;

import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.network.request.orderHistory.uploadDocuments.Attributes;
import com.peldevex.phlebo.network.request.orderHistory.uploadDocuments.DocumentsItem;
import com.peldevex.phlebo.network.request.orderHistory.uploadDocuments.OrderHistoryUploadDocumentsRequest;
import com.peldevex.phlebo.network.request.orderHistory.uploadDocuments.TestDocumentsItem;
import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.collectSamples.upload.DocumentItem;
import com.peldevex.phlebo.network.response.collectSamples.upload.UploadDocumentResponse;
import com.peldevex.phlebo.network.response.orderSummary.OrderTestInfoItem;
import com.peldevex.phlebo.network.response.orderSummary.RequiredDocuments;
import com.peldevex.phlebo.network.response.task.Document;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UploadDocumentsCallback extends ResponseObserver {
    /**
     * Row holder that gives access to the adapter, its activity, requiredDocs and
     * uploadedDocsByType; its adapter position is read when the response arrives.
     */
    public final OrderDetailsActivity.DocumentAdapter.DocumentViewHolder holder;
    public final String documentTypeId;
    /**
     * Raw list expected to hold OrderTestInfoItem entries; it must be non-null, since onSuccess
     * iterates it without a check.
     */
    public final List items;

    @Override
    public void onSuccess(Object o) {
        UploadDocumentResponse model = (UploadDocumentResponse) o;
        Intrinsics.checkNotNullParameter(model, "model");
        ArrayList<Document> docList = new ArrayList<>();
        OrderDetailsActivity.DocumentAdapter adapter = this.holder.adapter;
        // The row must still be bound when the response arrives, because this position indexes
        // requiredDocs.
        int docPosition = this.holder.getAdapterPosition();
        RequiredDocuments doc = adapter.requiredDocs.get(docPosition);
        if (doc != null) {
            // Reuse the stored list for this item unless it is missing or empty
            stored: {
                if (this.holder.adapter.uploadedDocsByType.get(doc.getItemId()) != null) {
                    ArrayList<Document> existing = this.holder.adapter.uploadedDocsByType.get(doc.getItemId());
                    if (existing == null || !existing.isEmpty()) {
                        // A reused non-empty list is appended to in place, so the map's entry
                        // grows across uploads: two stored files plus one returned file gives
                        // three.
                        docList = this.holder.adapter.uploadedDocsByType.get(doc.getItemId());
                        if (docList != null) {
                            break stored;
                        }
                        docList = new ArrayList<>();
                        break stored;
                    }
                }
                docList = new ArrayList<>();
            }

            Iterable data = model.getData();
            if (data != null) {
                for (DocumentItem docItem : (Iterable<DocumentItem>) data) {
                    // Each returned file becomes a Document holding the required document's type
                    // id, its name and the file name, with the other fields null; a null data list
                    // adds nothing.
                    docList.add(new Document(doc.getDocuTypeId(), doc.getName(), null, docItem.getFileName(), null, null, null, null));
                }
            }

            Map<String, ArrayList<Document>> uploadedDocs = this.holder.adapter.uploadedDocsByType;
            String itemId = doc.getItemId();
            // A null item id throws here, after docList has already been filled but before it is
            // stored.
            Intrinsics.checkNotNull(itemId);
            Intrinsics.checkNotNull(docList);
            uploadedDocs.put(itemId, docList);
            // The document is marked uploaded even when the response listed no files.
            doc.setUploaded(true);
        }

        String testMessage = "inside onSuccess UploadDocument :::::::::::::::";
        String TAG = "test";
        Intrinsics.checkNotNullParameter(TAG, "tag");
        Intrinsics.checkNotNullParameter(testMessage, "message");

        OrderDetailsActivity activity = this.holder.adapter.activity;
        Iterable testInfoItems = this.items;
        String documentTypeId = this.documentTypeId;
        int code = OrderDetailsActivity.DEFAULT_CODE;
        Objects.requireNonNull(activity);
        String stringTag = "test";
        testMessage = "inside setDocumentsRequest :::::::::::::::";
        Intrinsics.checkNotNullParameter(stringTag, "tag");
        Intrinsics.checkNotNullParameter(testMessage, "message");
        OrderHistoryUploadDocumentsRequest request = new OrderHistoryUploadDocumentsRequest();
        Attributes attrs = new Attributes();
        ArrayList<TestDocumentsItem> testDocsList = new ArrayList<>();

        // Runs even when the required document was null; docList then stays empty and no test gets
        // an entry.
        for (OrderTestInfoItem it : (Iterable<OrderTestInfoItem>) testInfoItems) {
            ArrayList<DocumentsItem> docs = new ArrayList<>();
            Iterable requiredDocuments = it.getRequiredDocuments();
            if (requiredDocuments != null) {
                for (com.peldevex.phlebo.network.response.tests.DocumentsItem requiredDoc : (Iterable<com.peldevex.phlebo.network.response.tests.DocumentsItem>) requiredDocuments) {
                    // Each required document of a test that passes this check against
                    // documentTypeId adds one entry built from the last Document in docList.
                    if (!docList.isEmpty() && kotlin.text.StringsKt.equals(requiredDoc.getDocutypeId(), documentTypeId, true)) {
                        DocumentsItem documentsItem = new DocumentsItem();
                        // This reads the last entry of docList, so docList must hold at least one
                        // entry here.
                        documentsItem.setId(docList.get(docList.size() - 1).getId());
                        documentsItem.setName(docList.get(docList.size() - 1).getName());
                        documentsItem.setPath(docList.get(docList.size() - 1).getPath());
                        docs.add(documentsItem);
                    }
                }
            }

            // A test is added only when it requires documentTypeId, with its own documents.
            if (docs.size() > 0) {
                TestDocumentsItem item = new TestDocumentsItem();
                item.setTestId(it.getId());
                item.setTestCode(it.getTestCode());
                item.setDocuments(docs);
                testDocsList.add(item);
            }
        }

        attrs.setTestDocuments(testDocsList);
        request.setAttributes(attrs);
        Intrinsics.checkNotNullParameter("test", "tag");
        Intrinsics.checkNotNullParameter("inside callUploadTestDocuments :::::::::::::::", "message");
        String orderId = activity.orderId;
        // Without an order id nothing is sent, though uploadedDocsByType and the uploaded flag
        // were already changed above.
        if (orderId != null) {
            PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intrinsics.checkNotNullParameter(request, "request");
            // The shared static service is built on first use with the same timeouts and Gson
            // converter, then reused by later calls.
            if (NetworkService.apiServiceD == null) {
                Retrofit.Builder builder = AppTextUtils.createRetrofitBuilder("https://service.example/v1/");
                okhttp3.OkHttpClient.Builder builder2 = new okhttp3.OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder2.connectTimeout(60L, timeUnit);
                builder2.readTimeout(30L, timeUnit);
                NetworkService.apiServiceD = (ApiService) AppTextUtils.buildService(builder.client(AppTextUtils.buildOkHttpClient(builder2, 30L, timeUnit, builder2))
                        .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
            }

            ApiService apiService = NetworkService.apiServiceD;
            Intrinsics.checkNotNull(apiService);
            // The presenter subscribes to the upload call and hands its result to an
            // OrderHistoryUploadDocumentsHandler created with code 204.
            presenter.subscribe(apiService.uploadOrderHistoryTestDocuments(orderId, request), new OrderHistoryUploadDocumentsHandler(presenter, 204));
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        // Throws if the error response is null; otherwise no state changes and nothing is retried.
        Intrinsics.checkNotNullParameter(msg, "msg");
        String testMessage = "inside onFailure UploadDocument :::::::::::::::";
        String TAG = "test";
        Intrinsics.checkNotNullParameter(TAG, "tag");
        Intrinsics.checkNotNullParameter(testMessage, "message");
    }

    @Override
    public void onFinish() {
    }

    /**
     * documentTypeId selects which required documents receive the newest file in onSuccess.
     */
    public UploadDocumentsCallback(OrderDetailsActivity.DocumentAdapter.DocumentViewHolder holder, String label, List items, String documentTypeId) {
        this.holder = holder;
        this.items = items;
        this.documentTypeId = documentTypeId;
    }
}
