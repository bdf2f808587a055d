/*
 * Reads a text file from the app's assets into one string.
 */
package com.belsavex.groupbuy.Model;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 从assets 文件夹中读取文件内容
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            //资源的方式打开fileName 文件，返回字节输入流
          BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Line breaks are dropped, so a file of "a" and "b" on two lines yields "ab".
            while ((line = bf.readLine()) != null) {

                stringBuilder.append(line);

            }
        } catch (IOException e) {
            // On a read failure the text read so far is returned, which is an empty string if
            // opening the file failed.
            e.printStackTrace();
        }
        //读取的数据转换成字符串返回
        return stringBuilder.toString();
    }

}
