package com.velnono.base.mvp

/**
 * 功能：model 基类
 */
interface BaseModel
