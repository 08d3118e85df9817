/*
 * Checks how BaseObserver sorts a BaseResponse by its code. Code 200 reaches onSuccess with
 * message and data and sets SHOW_CONTENT on the LiveData handed to it. Code -3 reaches
 * onLocalError, and any other code reaches onFailure. An error thrown by the stream sets FAILED
 * and reaches onException already converted. Recorder counts each hook, and JUnit makes a new test
 * instance for each test, so every test starts with empty records.
 */
package com.velnono.common.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velnono.base.viewmodel.LoadState;
import com.velnono.network.data.BaseResponse;
import com.velnono.network.error.ErrorConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseObserverTest {

    private static class Recorder extends BaseObserver<String> {
        final List<String> successes = new ArrayList<>();
        final List<Integer> failures = new ArrayList<>();
        int localErrors;
        Throwable exception;

        Recorder(MutableLiveData<LoadState> state) {
            // The first constructor argument is passed as null; the load state goes to the
            // LiveData that the tests read.
            super(null, state);
        }

        @Override
        protected void onSuccess(String message, String data) {
            successes.add(message + ":" + data);
        }

        @Override
        public void onFailure(int code, String responseMessage, String data) {
            failures.add(code);
            // Also calls the base onFailure, so whatever it does for a failure still runs after
            // the code is recorded.
            super.onFailure(code, responseMessage, data);
        }

        @Override
        public void onLocalError() {
            // Does not call the base method, so only the count is observed for the -3 code.
            localErrors++;
        }

        @Override
        protected void onException(Throwable e) {
            exception = e;
        }
    }

    private final MutableLiveData<LoadState> state = new MutableLiveData<>();
    private final Recorder observer = new Recorder(state);

    @Test
    public void code200IsSuccessAndShowsContent() {
        observer.onNext(new BaseResponse<>(200, "ok", "bike"));
        assertEquals(1, observer.successes.size());
        assertEquals("ok:bike", observer.successes.get(0));
        assertTrue(observer.failures.isEmpty());
        assertEquals(LoadState.SHOW_CONTENT, state.getValue());
    }

    @Test
    public void loggedOutCodeGoesToLocalError() {
        observer.onNext(new BaseResponse<>(-3, "请重新登录", null));
        assertEquals(1, observer.localErrors);
        assertTrue(observer.successes.isEmpty());
    }

    @Test
    public void otherCodesAreFailuresNotLocalErrors() {
        observer.onNext(new BaseResponse<>(500, "车辆不存在", null));
        assertEquals(1, observer.failures.size());
        assertEquals(500, (int) observer.failures.get(0));
        assertEquals(0, observer.localErrors);
        assertTrue(observer.successes.isEmpty());
    }

    @Test
    public void transportErrorFailsTheLoadAndReachesOnException() {
        // A bare IOException, which has no code of its own, must come out wrapped in
        // ErrorConverter.ApiException.
        observer.onError(new IOException());
        assertEquals(LoadState.FAILED, state.getValue());
        assertTrue(observer.exception instanceof ErrorConverter.ApiException);
    }
}
