/*
 * Keep-annotated data holder pairing an area code with an integer jump flag.
 */
package com.dalribex.mebikeapp.data.bean.splash

import androidx.annotation.Keep

@Keep
data class JumpHomeResponse(var adCode:String,
                            var jumpFlag:Int

)
