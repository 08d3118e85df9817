package com.belmera.runningman.bean

/**
 * One place found by the POI search: its name, its address and its coordinates.
 */
class ContactBean(val title: String?, val snippet: String?, val latitude: Double, val longitude: Double)
