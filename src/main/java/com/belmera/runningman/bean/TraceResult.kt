/*
 * points starts null while the titles and city start empty; each Point2 holds a lat and lng pair,
 * both defaulting to 0.0.
 */
package com.belmera.runningman.bean

/**
 * Reply of "/user/near/courier": the couriers' points, the arrival title with the part shown in
 * colour (colorFont), and the city.
 */
class TraceResult {
    var points: List<Point2>? = null
    var arriveTitle: String = ""
    var colorFont: String = ""
    var city: String = ""

    class Point2 {
        var lat: Double = 0.0
        var lng: Double = 0.0
    }
}
