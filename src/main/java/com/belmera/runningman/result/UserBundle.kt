/*
 * Result holder for UserRequest: fetchCityAd fills cityAd and fetchUserInfo fills userInfo.
 */
package com.belmera.runningman.result

import com.belmera.runningman.bean.ItemInfo
import com.belmera.runningman.bean.StatusItem

class UserBundle {
    var cityAd: ItemInfo? = null
    var userInfo: StatusItem? = null
}
