/*
 * Keeps string data as files in the app's cache directory, keyed by file name such as the two
 * FILE_CACHE constants: writeToCache replaces a file's content, readFromCache reads it back,
 * clearCahe deletes it and ifCacheFileExist checks for it. I/O failures in the write and read
 * paths are logged rather than thrown, so a missing cache file reads as an empty string. Two
 * package-level helpers pull a file name out of a path and read a whole file into a byte array.
 */
package com.dorlaza.spartans11.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class FileUtils {

    public static final String FILE_CACHE_GAME = "fileCacheGame";
    public static final String FILE_CACHE_DEALS = "fileCacheDeals";

    /**
     * Takes everything after the last separator; with no separator lastIndexOf gives -1 and the
     * whole string comes back, so a/b.json gives b.json.
     */
    static String getFileName(String filePath){
        int pos = filePath.lastIndexOf(File.separator);
        return filePath.substring(pos + 1);
    }


    /**
     * Try-with-resources needs API 19, hence the KITKAT target. Arrays are int-indexed, so the
     * length is cast to int; when the cast changes the value the file is 2 GB or larger and an
     * IOException is thrown instead.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    static byte[] readFile(String file) throws IOException{
        try (RandomAccessFile f = new RandomAccessFile(new File(file), "r")) {
            long longlength = f.length();
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        }
    }

    public static void writeToCache(Context activity, String fileName, String jsonData) {
        File file = new File(activity.getCacheDir(), fileName );
        try {
            // FileWriter without append mode truncates any existing file, so each write replaces
            // the whole entry; closing in finally flushes the buffered text.
            FileWriter fileWriter = new FileWriter(file.getAbsoluteFile());
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            try {
                bufferedWriter.write(jsonData);
            } finally {
                bufferedWriter.close();
            }
        } catch (IOException ex) {
            Logger.e("cache write ex", ex.getMessage()+" ");
        }
    }

    public static String  readFromCache(Context activity, String fileName){

        try {
            StringBuilder ret = new StringBuilder("");
            FileInputStream fis = new FileInputStream(new File(activity.getCacheDir(), fileName));
            InputStreamReader isr = new InputStreamReader(fis) ;
            BufferedReader bufferedReader = new BufferedReader(isr);
            String receiveString = "";
            // readLine strips line terminators, so multi-line content comes back joined without
            // newlines.
            while ((receiveString = bufferedReader.readLine()) != null) {
                ret.append(receiveString);
            }

            isr.close();

            return ret.toString();
        } catch (FileNotFoundException e) {
            Logger.e("cache read ex", e.getMessage()+" ");
        }catch (IOException e) {
            Logger.e("cache read ex 2", e.getMessage()+" ");
        }

        // A missing or unreadable file yields an empty string.
        return "";
    }
    public static void clearCahe(Context context,String file) throws IOException, ClassNotFoundException {
        File files = new File(context.getCacheDir(), file );
        // delete returns false when the file does not exist, which is only logged as failed.
        boolean deleted = files.delete();
        if (deleted)
            Logger.e("file deleted", "success");
        else Logger.e("file deleted", "failed");
    }
    public  static boolean ifCacheFileExist(Context context, String fileName){
        File files = new File(context.getCacheDir(), fileName );
        return files.exists();
    }
}
