/*
 * Packs a file, or the contents of a directory, into a zip archive. The public overloads check the
 * source, open a ZipOutputStream over a CRC32-checked file stream, and pass the source or each of
 * its top-level children to the private recursive helper. The helper writes every regular file it
 * reaches as one entry. Entry names are bare file names, so the directory tree is flattened into
 * the archive root. The stream is closed in finally, and closing is what finishes the archive.
 */
package com.zalrerex.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * 压缩文件
     * @param  srcFile       需要压缩的目录
     * @param  zipFileName   需要保存的xx.zip文件
     * @throws FileNotFoundException
     */
    public static void zipFile(String srcFile,String zipFileName) throws FileNotFoundException {
        File src = new File(srcFile);
        File zipFile = new File(zipFileName);
        zipFile(src, zipFile);
    }

    /**
     * 压缩文件
     * @param src       需要压缩的目录
     * @param zipFile   需要保存的xx.zip文件
     * @throws FileNotFoundException
     */
    public static void zipFile(File src, File zipFile) throws FileNotFoundException {
        // A null or missing source is rejected, and so is a directory whose length() reports 0.
        if(src == null || !src.exists() || (src.isDirectory() && src.length() == 0)){
            throw new FileNotFoundException("src file is not found");
        }
        ZipOutputStream zos = null;
        try {
            // Only FileNotFoundException, or RuntimeException when closing the archive fails,
            // leaves this method. I/O errors on single files are caught and logged in the helper,
            // and that file is left out.
            zos = new ZipOutputStream(new CheckedOutputStream(
                    new FileOutputStream(zipFile), new CRC32()));
            if(src.isDirectory()){
                File[] files = src.listFiles();
                // listFiles() can return null on an I/O error; returning here still runs finally,
                // which leaves an archive with no entries.
                if(files == null){
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    File childFile = files[i];
                    //xx.zip不放到自己里
                    if(childFile.getName().contains("zip")){
                        continue;
                    }
                    zipFile(zos,childFile);
                }
            }else{
                zipFile(zos,src);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }finally{
            if(zos != null){
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Walks depth first: a directory recurses over its listFiles() result, and a regular file is
     * copied into the archive in 1024-byte chunks.
     */
    private static void zipFile(ZipOutputStream zos,File source){
        if(source == null || !source.exists() || (source.isDirectory() && source.length() == 0)){
            return;
        }
        if(source.isDirectory()){
            File[] files = source.listFiles();
            if(files == null){
                return;
            }
            for (int i = 0; i < files.length; i++) {
                zipFile(zos,files[i]);
            }
        }else{
            int count;
            byte[] buff = new byte[1024];
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(source), 1024);
                // Only the file name is used, so "a/x.txt" and "b/x.txt" both become "x.txt".
                // ZipOutputStream rejects the second, duplicate name with a ZipException, which
                // the catch below logs.
                ZipEntry ze = new ZipEntry(source.getName());
                zos.putNextEntry(ze);
                while ((count = bis.read(buff)) != -1) {
                    zos.write(buff, 0, count);
                }
                zos.flush();
                // closeEntry() completes this entry before the caller starts the next one.
                zos.closeEntry();
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                if(bis != null){
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void unZip(){

    }

}
