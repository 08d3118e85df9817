package com.dalribex.goodthing.player.config

import com.dalribex.goodthing.config.WebConfig

/**
 * 播放器的全局设置
 */
object PlayConfigProvider {

    /**
     * 播放器是否输出日志：调试模式下输出
     */
    fun create(): Boolean = WebConfig.isDebugMode
}
