/*
 * Reacts to a patient type being chosen on the new pick-up form by reshaping the NewPickUpFragment
 * it holds. It stores the choice, shows its label, and toggles which validation cards,
 * company-name field, document area and corporate or employee inputs are visible. If the chosen
 * type equals the current patient's type and that patient is already validated, only the card and
 * company-name state is refreshed from the patient. Otherwise previous attachments are dropped,
 * and a branch per config value ("0", "1", "2", "3", "5") lays out the form, using the fragment's
 * corporateHandler and its validation data for the corporate part.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.response.patient.PatientItem;
import com.peldevex.phlebo.network.response.patient.PatientTypeInfo;

/**
 * A one-argument Kotlin function object, so the fragment can pass it wherever a (ConfigEntity) ->
 * Unit callback is expected. invoke is the entry point.
 */
public final class PatientTypeChangeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConfigEntity, kotlin.Unit> {
  /**
   * The form whose fields and cached views this handler reads and changes.
   */
  public final NewPickUpFragment fragment;

  @Override
  public kotlin.Unit invoke(ConfigEntity obj) {
    ConfigEntity patientType = (ConfigEntity) obj;
    // A null selection is rejected with an exception before any state changes.
    Intrinsics.checkNotNullParameter(patientType, "patientType");
    // Re-selecting the type already held is a no-op: nothing is stored or redrawn, and Unit is
    // returned.
    if (!Intrinsics.areEqual(fragment.patientTypeConfig, patientType)) {
      NewPickUpFragment newPickUpFragment = fragment;
      newPickUpFragment.patientTypeConfig = patientType;
      TextInputEditText textInputEditText = (TextInputEditText) newPickUpFragment.findCachedView(R.id.edtNewPickUpPatientType);
      textInputEditText.setText(patientType.getConfigLabel());
      ConfigEntity patientTypeConfig = fragment.patientTypeConfig;
      String configValue = patientTypeConfig != null ? patientTypeConfig.getConfigValue() : null;
      // The config value is numeric text. A non-numeric value makes Integer.parseInt throw
      // NumberFormatException, while a null value yields null.
      Integer beneficiaryConfig = configValue != null ? Integer.parseInt(configValue) : null;
      // The quick path is taken only when the chosen type matches the loaded patient's own type.
      // areEqual is null-safe, so a missing patient gives null, which matches only a null config
      // value; even then, the validated check below fails.
      if (Intrinsics.areEqual(beneficiaryConfig, fragment.patient != null ? fragment.patient.getPatientType() : null)) {
        // A null patient or a null validation flag counts as not validated and falls through to
        // the full reset below.
        if (Intrinsics.areEqual(fragment.patient != null ? fragment.patient.isPatientValidated() : null, Boolean.TRUE)) {
          FrameLayout cvPatientValidationLyt = (CardView) fragment.findCachedView(R.id.cvPatientValidationLyt);
          Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
          // Both cards start hidden (8 is View.GONE). The checks below re-show only what the type
          // needs.
          cvPatientValidationLyt.setVisibility(8);
          FrameLayout cvEmployeeValidationLyt = (CardView) fragment.findCachedView(R.id.cvEmployeeValidationLyt);
          Intrinsics.checkNotNullExpressionValue(cvEmployeeValidationLyt, "this@NewPickUpPatientDet\u2026t.cvEmployeeValidationLyt");
          cvEmployeeValidationLyt.setVisibility(8);
          ConfigEntity configEntity = fragment.patientTypeConfig;
          if (configEntity != null) {
            configValue = configEntity.getConfigValue();
            // Type 3 re-shows the employee validation card for an already validated patient, then
            // continues to the company-name check.
            if (configValue != null && Integer.parseInt(configValue) == 3) {
              CardView cvEmployeeValidationLyt2 = (CardView) fragment.findCachedView(R.id.cvEmployeeValidationLyt);
              if (cvEmployeeValidationLyt2 != null) {
                LplLocationService.LocationListener.Utils.show(cvEmployeeValidationLyt2);
              }
            }
          }
          configEntity = fragment.patientTypeConfig;
          if (configEntity != null) {
            configValue = configEntity.getConfigValue();
            // Type 2 shows the company-name field, filled from the patient's belongsTo, and
            // returns at once, so the hide step after this block is skipped. Every other type ends
            // with the field hidden.
            if (configValue != null && Integer.parseInt(configValue) == 2) {
              FrameLayout frameLytNewPickUpCompanyName = (FrameLayout) fragment.findCachedView(R.id.frameLytNewPickUpCompanyName);
              Intrinsics.checkNotNullExpressionValue(frameLytNewPickUpCompanyName, "this@NewPickUpPatientDet\u2026meLytNewPickUpCompanyName");
              frameLytNewPickUpCompanyName.setVisibility(0);
              TextInputEditText edtNewPickUpCompanyName = (TextInputEditText) fragment.findCachedView(R.id.edtNewPickUpCompanyName);
              PatientItem patientItem = fragment.patient;
              PatientTypeInfo patientTypeInfo;
              edtNewPickUpCompanyName.setText((patientItem == null || (patientTypeInfo = patientItem.getPatientTypeInfo()) == null) ? null : patientTypeInfo.getBelongsTo());
              return kotlin.Unit.INSTANCE;
            }
          }
          FrameLayout frameLytNewPickUpCompanyName2 = (FrameLayout) fragment.findCachedView(R.id.frameLytNewPickUpCompanyName);
          Intrinsics.checkNotNullExpressionValue(frameLytNewPickUpCompanyName2, "this@NewPickUpPatientDet\u2026meLytNewPickUpCompanyName");
          frameLytNewPickUpCompanyName2.setVisibility(8);
          return kotlin.Unit.INSTANCE;
        }
      }
      // Reached when the type differs from the patient's own type or the patient is not validated.
      // The form is then reset for the new type.
      NewPickUpFragment newPickUpFragment2 = fragment;
      // Attachments gathered for the previous type are discarded.
      newPickUpFragment2.attachments.clear();
      ImageView ivNewPickUpPatientFrontAttachment = (ImageView) newPickUpFragment2.findCachedView(R.id.ivNewPickUpPatientFrontAttachment);
      if (!(ivNewPickUpPatientFrontAttachment == null)) {
        // The image refresh is posted to run 500 ms later on the image view's queue rather than
        // inline. It is skipped when that view is absent.
        ivNewPickUpPatientFrontAttachment.postDelayed(new AttachmentImageUpdater(newPickUpFragment2), 500);
      }
      // The employee card and company field are hidden up front. Only the "3" and "2" branches
      // turn one of them back on.
      FrameLayout cvEmployeeValidationLyt3 = (CardView) newPickUpFragment2.findCachedView(R.id.cvEmployeeValidationLyt);
      Intrinsics.checkNotNullExpressionValue(cvEmployeeValidationLyt3, "this@NewPickUpPatientDet\u2026t.cvEmployeeValidationLyt");
      cvEmployeeValidationLyt3.setVisibility(8);
      FrameLayout frameLytNewPickUpCompanyName3 = (FrameLayout) newPickUpFragment2.findCachedView(R.id.frameLytNewPickUpCompanyName);
      Intrinsics.checkNotNullExpressionValue(frameLytNewPickUpCompanyName3, "this@NewPickUpPatientDet\u2026meLytNewPickUpCompanyName");
      frameLytNewPickUpCompanyName3.setVisibility(8);
      ConfigEntity configEntity2 = newPickUpFragment2.patientTypeConfig;
      String configValue2 = configEntity2 != null ? configEntity2.getConfigValue() : null;
      // A Java string switch throws on null, hence the guard. Values outside the listed cases
      // leave the form as reset above.
      if (configValue2 != null) {
          switch (configValue2) {
              // Types "1" and "5" run the same steps: corporate inputs are hidden, the document
              // area is shown when present, and the patient validation card is shown either way.
              case "1":
                  NewPickUpFragment.CorporateHandler builder2 = newPickUpFragment2.corporateHandler;
                  if (builder2 == null) {
                    // Mirrors Kotlin lateinit: reading corporateHandler before it is set throws
                    // UninitializedPropertyAccessException. The same check repeats before each
                    // later use.
                    Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                    throw null;
                  } else {
                    builder2.setViewsVisibility(8);
                    LinearLayout linearLayout = (LinearLayout) newPickUpFragment2.findCachedView(R.id.lytDocuments);
                    if (linearLayout != null) {
                      linearLayout.setVisibility(0);
                      FrameLayout cvPatientValidationLyt2 = (CardView) newPickUpFragment2.findCachedView(R.id.cvPatientValidationLyt);
                      Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt2, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                      cvPatientValidationLyt2.setVisibility(0);
                      break;
                    } else {
                      FrameLayout cvPatientValidationLyt22 = (CardView) newPickUpFragment2.findCachedView(R.id.cvPatientValidationLyt);
                      Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt22, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                      cvPatientValidationLyt22.setVisibility(0);
                      break;
                    }
                  }
              case "2":
                  // For a known patient, the corporate validation data is wiped: email, auth type
                  // and invoice account go to null, and validated goes to 0. Without this reset,
                  // the validated check further down could see an earlier 1 and hide the card.
                  if (newPickUpFragment2.patient != null) {
                    builder2 = newPickUpFragment2.corporateHandler;
                    if (builder2 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                      throw null;
                    } else {
                      builder2.validationData.setEmail(null);
                      builder2 = newPickUpFragment2.corporateHandler;
                      if (builder2 != null) {
                        builder2.validationData.setAuthType(null);
                        builder2 = newPickUpFragment2.corporateHandler;
                        if (builder2 != null) {
                          builder2.validationData.setInVoiceAccount(null);
                          builder2 = newPickUpFragment2.corporateHandler;
                          if (builder2 != null) {
                            builder2.validationData.setValidated(0);
                          } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                            throw null;
                          }
                        } else {
                          Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                          throw null;
                        }
                      } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                        throw null;
                      }
                    }
                  }
                  // Type "2" shows the company-name field, the patient validation card and the
                  // corporate inputs, then defaults the auth mode to email_domain.
                  FrameLayout frameLytNewPickUpCompanyName4 = (FrameLayout) newPickUpFragment2.findCachedView(R.id.frameLytNewPickUpCompanyName);
                  Intrinsics.checkNotNullExpressionValue(frameLytNewPickUpCompanyName4, "this@NewPickUpPatientDet\u2026meLytNewPickUpCompanyName");
                  frameLytNewPickUpCompanyName4.setVisibility(0);
                  FrameLayout cvPatientValidationLyt222 = (CardView) newPickUpFragment2.findCachedView(R.id.cvPatientValidationLyt);
                  Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt222, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                  cvPatientValidationLyt222.setVisibility(0);
                  builder2 = newPickUpFragment2.corporateHandler;
                  if (builder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                    throw null;
                  } else {
                    builder2.setViewsVisibility(0);
                    builder2 = newPickUpFragment2.corporateHandler;
                    if (builder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                        throw null;
                    } else {
                        builder2.validationData.setAuthType("email_domain");
                        builder2 = newPickUpFragment2.corporateHandler;
                        if (builder2 == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                          throw null;
                        } else {
                          FrameLayout cvPatientValidationLyt3 = (CardView) builder2.this$0.findCachedView(R.id.cvPatientValidationLyt);
                          Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt3, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                          cvPatientValidationLyt3.setVisibility(0);
                          // A validated value of exactly 1 hides the validation card again. Null
                          // or any other number keeps it open for input.
                          Integer isValidated = builder2.validationData.isValidated();
                          if (isValidated != null && isValidated == 1) {
                            FrameLayout cvPatientValidationLyt4 = (CardView) builder2.this$0.findCachedView(R.id.cvPatientValidationLyt);
                            Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt4, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                            cvPatientValidationLyt4.setVisibility(8);
                            break;
                          } else {
                            // In email_domain mode, the email tab is selected, documents are
                            // hidden, and the email field is shown with the stored address, which
                            // is null whenever the reset above ran.
                            if (Intrinsics.areEqual(builder2.validationData.getAuthType(), "email_domain")) {
                              TextView tvCorporateEmail = (TextView) builder2.this$0.findCachedView(R.id.tvCorporateEmail);
                              Intrinsics.checkNotNullExpressionValue(tvCorporateEmail, "tvCorporateEmail");
                              tvCorporateEmail.setSelected(true);
                              TextView tvCorporateAttachment = (TextView) builder2.this$0.findCachedView(R.id.tvCorporateAttachment);
                              Intrinsics.checkNotNullExpressionValue(tvCorporateAttachment, "tvCorporateAttachment");
                              tvCorporateAttachment.setSelected(false);
                              LinearLayout lytDocuments = (LinearLayout) builder2.this$0.findCachedView(R.id.lytDocuments);
                              Intrinsics.checkNotNullExpressionValue(lytDocuments, "lytDocuments");
                              lytDocuments.setVisibility(8);
                              TextInputLayout tilNewPickUpCorporateValidation = (TextInputLayout) builder2.this$0.findCachedView(R.id.tilNewPickUpCorporateValidation);
                              Intrinsics.checkNotNullExpressionValue(tilNewPickUpCorporateValidation, "tilNewPickUpCorporateValidation");
                              tilNewPickUpCorporateValidation.setVisibility(0);
                              ((TextInputEditText) builder2.this$0.findCachedView(R.id.edtNewPickUpCorporateValidation)).setText(builder2.validationData.getEmail());
                              Button btnVerifyCorporate = (Button) builder2.this$0.findCachedView(R.id.btnVerifyCorporate);
                              Intrinsics.checkNotNullExpressionValue(btnVerifyCorporate, "btnVerifyCorporate");
                              Integer isValidated2 = builder2.validationData.isValidated();
                              // The button reads verified only when validated equals 1. Null or
                              // any other value shows the verify label.
                              btnVerifyCorporate.setText((isValidated2 == null || isValidated2 != 1) ? builder2.this$0.getString(R.string.verify_label) : builder2.this$0.getString(R.string.label_verified));
                              break;
                            }
                            // Any other auth mode switches to the attachment tab: the email input
                            // and verify button are hidden, and documents are shown.
                            TextView tvCorporateEmail2 = (TextView) builder2.this$0.findCachedView(R.id.tvCorporateEmail);
                            Intrinsics.checkNotNullExpressionValue(tvCorporateEmail2, "tvCorporateEmail");
                            tvCorporateEmail2.setSelected(false);
                            TextView tvCorporateAttachment2 = (TextView) builder2.this$0.findCachedView(R.id.tvCorporateAttachment);
                            Intrinsics.checkNotNullExpressionValue(tvCorporateAttachment2, "tvCorporateAttachment");
                            tvCorporateAttachment2.setSelected(true);
                            TextInputLayout tilNewPickUpCorporateValidation2 = (TextInputLayout) builder2.this$0.findCachedView(R.id.tilNewPickUpCorporateValidation);
                            Intrinsics.checkNotNullExpressionValue(tilNewPickUpCorporateValidation2, "tilNewPickUpCorporateValidation");
                            tilNewPickUpCorporateValidation2.setVisibility(8);
                            Button btnVerifyCorporate2 = (Button) builder2.this$0.findCachedView(R.id.btnVerifyCorporate);
                            Intrinsics.checkNotNullExpressionValue(btnVerifyCorporate2, "btnVerifyCorporate");
                            btnVerifyCorporate2.setVisibility(8);
                            LinearLayout lytDocuments2 = (LinearLayout) builder2.this$0.findCachedView(R.id.lytDocuments);
                            Intrinsics.checkNotNullExpressionValue(lytDocuments2, "lytDocuments");
                            lytDocuments2.setVisibility(0);
                            break;
                          }
                        }
                    }
                  }
              // Type "0" hides both validation cards and shows nothing else.
              case "0":
                  FrameLayout cvPatientValidationLyt5 = (CardView) newPickUpFragment2.findCachedView(R.id.cvPatientValidationLyt);
                  Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt5, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                  cvPatientValidationLyt5.setVisibility(8);
                  FrameLayout cvEmployeeValidationLyt4 = (CardView) newPickUpFragment2.findCachedView(R.id.cvEmployeeValidationLyt);
                  Intrinsics.checkNotNullExpressionValue(cvEmployeeValidationLyt4, "this@NewPickUpPatientDet\u2026t.cvEmployeeValidationLyt");
                  cvEmployeeValidationLyt4.setVisibility(8);
                  break;
              case "5":
                  builder2 = newPickUpFragment2.corporateHandler;
                  if (builder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                    throw null;
                  } else {
                    builder2.setViewsVisibility(8);
                    LinearLayout linearLayout2 = (LinearLayout) newPickUpFragment2.findCachedView(R.id.lytDocuments);
          if (linearLayout2 != null ){
                      linearLayout2.setVisibility(0);
                      FrameLayout cvPatientValidationLyt6 = (CardView) newPickUpFragment2.findCachedView(R.id.cvPatientValidationLyt);
                      Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt6, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                      cvPatientValidationLyt6.setVisibility(0);
                      break;
                    } else {
                      FrameLayout cvPatientValidationLyt8 = (CardView) newPickUpFragment2.findCachedView(R.id.cvPatientValidationLyt);
                      Intrinsics.checkNotNullExpressionValue(cvPatientValidationLyt8, "this@NewPickUpPatientDet\u2026nt.cvPatientValidationLyt");
                      cvPatientValidationLyt8.setVisibility(0);
                      break;
                    }
                  }
              // Type "3" swaps to employee validation. The corporate inputs, patient card, verify
              // button and documents are hidden, and the employee card is shown. Each view here is
              // null-checked rather than asserted.
              case "3":
                  builder2 = newPickUpFragment2.corporateHandler;
                  if (builder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                    throw null;
                  } else {
                    builder2.setViewsVisibility(8);
                    CardView cvEmployeeValidationLyt5 = (CardView) newPickUpFragment2.findCachedView(R.id.cvEmployeeValidationLyt);
                    if (cvEmployeeValidationLyt5 != null) {
                      cvEmployeeValidationLyt5.setVisibility(0);
                    }
                    CardView cvPatientValidationLyt7 = (CardView) newPickUpFragment2.findCachedView(R.id.cvPatientValidationLyt);
                    if (cvPatientValidationLyt7 != null) {
                      cvPatientValidationLyt7.setVisibility(8);
                    }
                    Button btnVerifyCorporate = (Button) newPickUpFragment2.findCachedView(R.id.btnVerifyCorporate);
                    if (btnVerifyCorporate != null) {
                      btnVerifyCorporate.setVisibility(8);
                    }
                    LinearLayout lytDocuments = (LinearLayout) newPickUpFragment2.findCachedView(R.id.lytDocuments);
                    if (lytDocuments != null) {
                      lytDocuments.setVisibility(8);
                    }
                    // The employee ID is cleared so that a value typed under an earlier selection
                    // does not remain.
                    TextInputEditText edtNewPickUpLplEmployeeId = (TextInputEditText) newPickUpFragment2.findCachedView(R.id.edtNewPickUpLplEmployeeId);
                    if (edtNewPickUpLplEmployeeId != null) {
                      edtNewPickUpLplEmployeeId.setText("");
                    }
                    break;
                  }
          }
      }
    }
    // Unit is returned on every path, including the no-op when the type is unchanged.
    return kotlin.Unit.INSTANCE;
  }

/**
 * super(1) records the lambda's arity of one argument for Kotlin's function machinery.
 */
public PatientTypeChangeHandler(NewPickUpFragment fragment) {
    super(1);
    this.fragment = fragment;
}
}
