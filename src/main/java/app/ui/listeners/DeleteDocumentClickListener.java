/*
 * Asks the user to confirm deleting a document from an order-details row, then sends a delete
 * request for that row's uploaded document. onClick only loads the alert text and yes/no labels
 * and shows the confirm dialog; the nested ConfirmAction runs later with the dialog's choice. On
 * choice 0 it maps the row to its required document type, finds the matching entry in the
 * adapter's documents, and passes a request with that entry's test id and file path to the
 * activity's presenter. The Retrofit service it uses is a static field on NetworkService, built on
 * first use and then reused.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.network.callback.BasePresenterActivity;
import app.network.callback.DeleteDocumentHandler;
import app.network.callback.PhleboPresenter;
import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.network.request.orderHistory.deleteDocuments.Attributes;
import com.peldevex.phlebo.network.request.orderHistory.deleteDocuments.DeleteDocumentRequest;
import com.peldevex.phlebo.network.response.task.Document;
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DeleteDocumentClickListener implements View.OnClickListener {
    /**
     * The row's view holder; through it the listener reaches the adapter, its activity,
     * requiredDocs and documents, all read when the dialog answers rather than at click time.
     */
    public final OrderDetailsActivity.DocumentAdapter.DocumentViewHolder holder;

    public DeleteDocumentClickListener(OrderDetailsActivity.DocumentAdapter.DocumentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter("test", "tag");
        String message = "Delete Document click:::::::::";
        Intrinsics.checkNotNullParameter(message, "message");
        OrderDetailsActivity activity = holder.adapter.activity;
        String string = activity.getResources().getString(R.string.delete_doc_alert_msg);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.delete_doc_alert_msg)");
        String yesLabel = holder.adapter.activity.getResources().getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(yesLabel, "resources.getString(R.string.yes)");
        String noLabel = holder.adapter.activity.getResources().getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(noLabel, "resources.getString(R.string.no)");
        // Function object given to the dialog; super(1) records arity one, and invoke receives the
        // dialog's choice as an Integer.
        final class ConfirmAction extends Lambda<Unit> implements Function1<Integer, Unit> {
            ConfirmAction() {
                super(1);
            }

            @Override
            public Unit invoke(Integer o) {
                int i = ((Number) o).intValue();
                OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
                if (i == 0) {
                    OrderDetailsActivity.DocumentAdapter.DocumentViewHolder holder = DeleteDocumentClickListener.this.holder;
                    // The row must still be bound when the dialog answers, because
                    // getAdapterPosition is read only now and indexes requiredDocs.
                    String docuTypeId = holder.adapter.requiredDocs.get(holder.getAdapterPosition()).getDocuTypeId();
                    int index = -1;
                    Iterator<Document> iterator = DeleteDocumentClickListener.this.holder.adapter.documents.iterator();
                    int position = 0;

                    // Remember the last document whose id is the selected document type, ignoring
                    // case, as the row's uploaded check compares them
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int itemPos = position++;
                        // The counter turns negative only after passing Integer.MAX_VALUE
                        // elements, which Kotlin's index-overflow check turns into an exception.
                        if (itemPos < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        Document document = (Document) item;
                        // documents.get(itemPos) yields the same element as document; because the
                        // loop never breaks, matches at positions 1 and 4 leave index at 4.
                        if (kotlin.text.StringsKt.equals(docuTypeId, DeleteDocumentClickListener.this.holder.adapter.documents.get(itemPos).getId(), true)) {
                            index = itemPos;
                        }
                    }

                    // index stays -1 when no document matches, and then no request is made.
                    if (index >= 0) {
                        OrderDetailsActivity.DocumentAdapter adapter = DeleteDocumentClickListener.this.holder.adapter;
                        BasePresenterActivity baseActivity1 = adapter.activity;
                        Document doc = adapter.documents.get(index);
                        int code = OrderDetailsActivity.DEFAULT_CODE;
                        PhleboPresenter presenter = (PhleboPresenter) baseActivity1.presenter;
                        DeleteDocumentRequest request = new DeleteDocumentRequest();
                        Attributes newAttributes = new Attributes();
                        newAttributes.setTestId(doc.getTestid());
                        newAttributes.setFilePath(doc.getPath());
                        request.setAttributes(newAttributes);
                        Objects.requireNonNull(presenter);
                        Intrinsics.checkNotNullParameter(request, "request");
                        // The first caller builds the shared service with 60-second connect and
                        // 30-second read timeouts on the OkHttp builder and a Gson converter;
                        // later calls reuse it.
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
                        // The presenter subscribes to the delete call and hands its outcome to a
                        // DeleteDocumentHandler created with the code 205.
                        presenter.subscribe(apiService.deleteDocuments(request), new DeleteDocumentHandler(presenter, 205));
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // Only shows the dialog; the request, if any, happens later inside ConfirmAction.invoke.
        BaseActivity.showConfirmDialog(activity, string, yesLabel, noLabel, new ConfirmAction(), false, null, false, 96, null);
    }
}
