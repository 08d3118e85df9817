package com.velnono.base.widget

import android.os.Handler
import android.os.Looper

/**
 * 主线程 Handler，子类重写 handleMessage 处理消息
 */
abstract class LifecycleHandler : Handler(Looper.getMainLooper())
