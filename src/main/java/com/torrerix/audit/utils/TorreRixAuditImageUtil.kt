/*
 * Decodes Base64 image strings into bitmaps and saves them to shared picture storage, with the
 * permission check going through the SDK's current activity. saveBitmap picks the route by OS
 * level. Below Android Q it writes a JPEG file into the public Pictures directory and broadcasts
 * the file Uri. From Q on it inserts a MediaStore row, streams a PNG into it and then updates the
 * row. Callers are expected to call requestSaveImagePermission first and save only when it returns
 * true.
 */
package com.torrerix.audit.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Base64

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torrerix.audit.TorreRixAuditSdk

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import unnamed.StringDecoder

object TorreRixAuditImageUtil {

    /**
     * This is the pre-Q route: a quality-100 JPEG is named by the current millis plus a suffix and
     * announced by a broadcast carrying its file Uri. It returns compress's result, or false on
     * IOException.
     */
    private fun saveImageToGallery(context: Context, image: Bitmap): Boolean {
        //生成路径
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!root.exists()) {
            root.mkdir()
        }
        //文件名为时间
        val fileName: String = System.currentTimeMillis().toString() + StringDecoder.huren("")
        //新建文件
        val imageFile = File(root, fileName)
        try {
            //打开输出流
            val fos = FileOutputStream(imageFile)
            //将bitmap压缩后写入输出流(参数依次为图片格式、图片质量和输出流)
            val success: Boolean = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            //刷新输出流
            fos.flush()
            //关闭输出流
            fos.close()
            //将File转换为Uri
            val uri = Uri.fromFile(imageFile)
            //发送广播
            context.sendBroadcast(Intent(StringDecoder.huren(""), uri))
            return success
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * This is the Q-and-later route: the row is inserted before any data is written, and the image
     * is then compressed into the stream the resolver opens for that row. It returns true only if
     * both the compress and the update run without error.
     */
    private fun saveImageToGalleryQ(context: Context, image: Bitmap): Boolean {
        val timestamp: Long = System.currentTimeMillis()
        val fileName: String = timestamp.toString() + StringDecoder.huren("")
        val contentValues = ContentValues().apply {
            put(StringDecoder.huren(""), Environment.DIRECTORY_PICTURES)
            put(StringDecoder.huren(""), fileName)
            put(StringDecoder.huren(""), StringDecoder.huren(""))
            // The millis are turned into seconds, e.g. 1_700_000_000_123 ms becomes 1_700_000_000.
            put(StringDecoder.huren(""), timestamp / 1000)
            put(StringDecoder.huren(""), timestamp / 1000)
            // The same conversion is shifted one day ahead: (1_700_000_000_123 + 86_400_000) /
            // 1000 gives 1_700_086_400.
            put(StringDecoder.huren(""), (timestamp + DateUtils.DAY_IN_MILLIS) / 1000)
            put(StringDecoder.huren(""), 1)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            // uri!! throws when insert returned null; the catch below turns that into a false
            // result.
            resolver.openOutputStream(uri!!).use {
                //将bitmap压缩后写入输出流(参数依次为图片格式、图片质量和输出流)
                val success: Boolean = image.compress(Bitmap.CompressFormat.PNG, 100, it)
                // Returning inside use still closes the stream before the method exits.
                if (!success) {
                    return false
                }
            }
            // The insert values are cleared so that the update carries only the two entries set
            // next.
            contentValues.clear()
            contentValues.put(StringDecoder.huren(""), 0)
            contentValues.putNull(StringDecoder.huren(""))
            resolver.update(uri, contentValues, null, null)
        } catch (e: Exception) {
            // The inserted row is deleted on failure only on Android R and above; on lower levels
            // it stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                uri?.let { resolver.delete(it, null, null) }
            }
            return false
        }
        return true
    }

    /**
     * The input is split on a separator, and only element 1 is decoded, so text after a second
     * separator is dropped. Null, empty or separator-less input, or an empty payload, returns
     * null, and decodeByteArray also yields null for bytes that are not an image.
     */
    fun base64ToBitmap(base64: String?): Bitmap? {
        base64?.run {
            if (length == 0) return null
            val array = split(StringDecoder.huren(""))
            if (array.size > 1) {
                val decode = array[1]
                if (decode.isNotEmpty()) {
                    val b = Base64.decode(decode, Base64.DEFAULT)
                    return BitmapFactory.decodeByteArray(b, 0, b.size)
                }
            }
        }
        return null
    }

    /**
     * Returns true when there is no SDK activity or the permission is already granted. Otherwise
     * it starts the system request with code 5000 and returns false, and the user's answer then
     * arrives in that activity's permission callback.
     */
    fun requestSaveImagePermission(): Boolean {
        TorreRixAuditSdk.getInstance().activity?.run {
            val permission = StringDecoder.huren("")
            val code = 5000
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //没有权限
                ActivityCompat.requestPermissions(this, Array(1) {
                    permission
                }, code)
                return false
            }
        }
        return true
    }

    /**
     * A null context or a null bitmap returns false.
     */
    fun saveBitmap(context: Context?, bitmap: Bitmap?): Boolean {
        context?.run {
            bitmap?.run {
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    saveImageToGallery(context, bitmap)
                } else {
                    saveImageToGalleryQ(context, bitmap)
                }
            }
        }
        return false
    }

}
