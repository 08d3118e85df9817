/*
 * Formats epoch milliseconds as year.month.day hour:minute:second in the default time zone, using
 * a new formatter on each call.
 */
package com.velnono.base.util

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatUtils {

     fun formatTime(time: Long):String{
         val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
         return simpleDateFormat.format(Date(time))
     }


}
