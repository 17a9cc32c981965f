/*
 * Holds a posted transport offer with its map position, owner profile, place, contact details and
 * two integer status flags.
 */
package com.melvilio.elzajeeldz.model.transport

class TransportList (val image: String,val longitude: Double,val latitude: Double, val transportType:String, val transport: String,val date: String,val profileImage: String,
                 val usersName:String,val currentUsersId:String,
                 val state:String,val city:String,val timeValMinute: String,val timeValHour: String,val phone: String,val facebook: String,val situation:Int,val situationPhone:Int) {
    /**
     * By default, latitude and longitude are both 0.0 and both flags are 0.
     */
    constructor() : this("",0.0,0.0,"","","","","","","","","","","","",0,0)
}
