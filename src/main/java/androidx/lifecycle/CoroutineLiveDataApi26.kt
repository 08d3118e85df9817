/*
 * Builds a LiveData whose suspending block runs in the given context, passing the Duration timeout
 * to CoroutineLiveData as milliseconds; it needs API 26.
 */
package androidx.lifecycle

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.Duration
import kotlin.BuilderInference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RequiresApi(Build.VERSION_CODES.O)
public fun <T> liveData(
        context: CoroutineContext = EmptyCoroutineContext,
        timeout: Duration,
        @BuilderInference block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeout.toMillis(), block)
