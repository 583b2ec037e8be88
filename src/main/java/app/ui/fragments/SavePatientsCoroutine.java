/*
 * Coroutine body that syncs a task list into the local patient database. When run, it observes all
 * stored patients. On each emission it launches a job with the patients whose offline flag is
 * false. It then launches one job per task to save that task and, when the task has patient
 * details, a job to save those patients after copying each unique id into the temp id. All jobs
 * run in the fragment's view lifecycle scope, and the observer is tied to the view lifecycle
 * owner.
 */
package app.ui.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.peldevex.phlebo.database.PhleboDatabase;
import com.peldevex.phlebo.network.response.patient.PatientItem;
import com.peldevex.phlebo.network.response.task.TaskItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.peldevex.phlebo.ui.fragments.HomeFragment$savePatientsInDb$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class SavePatientsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final List tasks;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is the completion continuation; the first is unused.
        Continuation continuation = (Continuation) p2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        SavePatientsCoroutine coroutine = new SavePatientsCoroutine(fragment, tasks, continuation);
        // Runs the body directly on a fresh instance bound to the given continuation, then returns
        // Unit.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public SavePatientsCoroutine(HomeFragment homeFragment, List tasks, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.tasks = tasks;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each start gets its own instance bound to the new completion; the fragment and task list
        // are shared by reference.
        return new SavePatientsCoroutine(fragment, tasks, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any database work.
        kotlin.ResultKt.throwOnFailure(result);
        PhleboDatabase.Companion companion = PhleboDatabase.Companion;
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "this@HomeFragment.requireActivity()");
        // The observer runs on every emission of this list, not once, so each change to stored
        // patients repeats all the launches below.
        companion.getInstance(requireActivity).patientListDao().getAllPatients().observe(fragment.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object changedList) {
                Iterable<PatientItem> iterable = (List) changedList;
                if (iterable != null) {
                    List list = new ArrayList();
                    for (Object element : iterable) {
                        Object patient = element;
                        // Only patients whose offline flag is exactly FALSE are kept; true and
                        // null both drop out.
                        if (Intrinsics.areEqual(((PatientItem) patient).getOffline(), Boolean.FALSE)) {
                            list.add(patient);
                        }
                    }
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // Launched only when the emitted list is non-null; the task loop below runs
                    // either way.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePatientsCoroutine(list, null, SavePatientsCoroutine.this));
                }
                for (TaskItem taskItem : (List<TaskItem>) tasks) {
                        LifecycleOwner viewLifecycleOwner1 = fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner1, "viewLifecycleOwner");
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTaskItem(taskItem, null, SavePatientsCoroutine.this));
                        List<PatientItem> patientDetails = taskItem.getPatientDetails();
                        if (patientDetails != null) {
                            for (PatientItem patient : patientDetails) {
                                String patientUniqueId = patient.getPatientUniqueId();
                                // A missing unique id becomes the empty string, so the temp id is
                                // never null.
                                if (patientUniqueId == null) {
                                    patientUniqueId = "";
                                }
                                patient.setTempPatientId(patientUniqueId);
                            }
                            LifecycleOwner viewLifecycleOwner2 = fragment.getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                            // Launched once per task, after all of its patients have their temp id
                            // set; tasks with null details skip both the id loop and this launch.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePatientList(patientDetails, null, SavePatientsCoroutine.this));
                        }
                    }
            }
        });
        return Unit.INSTANCE;
    }
}
