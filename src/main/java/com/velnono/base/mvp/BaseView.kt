package com.velnono.base.mvp

/**
 * 功能：view 基类
 */
interface BaseView
