/*
 * Holds the base URL that GoodthingComponent overwrites when the environment is switched.
 */
package com.dalribex.goodthing.api

/**
 * 服务器地址的设置
 */
object ServerConfig {

    var baseUrl: String = "http://testvideo.vendor.example" // DEBUG模式的URl

}
