/*
 * Records one Bluetooth operation in timed stages: scan, connect and instruction send. Each stage
 * has start and finish times plus a result code that starts at -1 until it is set.
 */
package com.dalribex.mebikeapp.data.response.bike

import com.dalribex.mebikeapp.util.BluetoothUtils

data class BluetoothLogNewResponse (
        var bikeId :Int =0,
        var scanStartTime  :Long =0,//开始扫描时间
        var scanFinishTime   :Long =0,//扫描结束时间
        var scanResult   :Int =-1,//扫描结果
        var connectStartTime   :Long =0,          //开始连接时间
        var connectFinishTime   :Long =0,//连接结束时间
        var connectResult    :Int =-1,//   连接结果
        var sendInstructStartTime   :Long=0L, //发送指令开始时间
        var sendInstructFinishTime    :Long =0,//发送指令结束时间
        var sendInstructResult    :Int =-1, //发送指令结果
        var operation     :String ="",
        var bluetoothOpenStatus    :Int = if(BluetoothUtils.isBluetoothEnabled()) 1 else 0, //蓝牙打开状态，0 关闭，1开启
        var bluetoothPermissionStatue    :Int = 1,//蓝牙 权限状态
        var operateData     :String =""


)
