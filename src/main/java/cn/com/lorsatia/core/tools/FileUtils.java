/*
 * Deletes single files or whole directory trees, and saves or loads text files in a "/pmdate"
 * folder. That folder sits under external storage when it is mounted and under the data directory
 * otherwise. saveFile creates the folder first and then writes the file. loadFile reads from the
 * same path, and both report failure through their return value instead of throwing: "F" from
 * saveFile, an empty or partial string from loadFile.
 */
package cn.com.lorsatia.core.tools;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {

    public static final String PM_ROOT_DIR = "/pmdate";

    /**
     * Returns true for a blank path or one that does not exist. For a directory it deletes the
     * children first, because a non-empty directory cannot be deleted. Failures on the children
     * are ignored, so the result reflects only the final delete of filePath itself.
     */
    public static boolean deleteFile(String filePath){
        boolean result = true;
        if (!StringUtil.isBlank(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                if (file.isFile()) {
                    result = file.delete();
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File listfile:files) {
                        if (listfile.isFile())
                            listfile.delete();
                        else if (listfile.isDirectory())
                            deleteFile(listfile.getAbsolutePath());
                    }
                    result = file.delete();
                }else {
                    // Reached when the path exists but is neither a regular file nor a directory.
                    result = false;
                }
            }
        }
        return result;
    }

    private static boolean hasSdCard() {
        String extstorate = Environment.getExternalStorageState();
        // Compares against the "mounted" state string that Environment reports when external
        // storage is readable and writable.
        return extstorate.equals("mounted");
    }

    private static File createSubDirectory(File parentDir,String child){
        // Joins the paths by plain concatenation, so child must begin with a separator, as
        // PM_ROOT_DIR does. mkdir creates only the last level and its result is not checked.
        File pmdirFile = new File(parentDir.getPath() + child);
        if(!pmdirFile.exists()){
            pmdirFile.mkdir();
        }
        return pmdirFile;
    }

    public static File getDirectory(){
        File dir;
        if (hasSdCard()) {
            dir = Environment.getExternalStorageDirectory();//获取文件夹路径
        } else {
            dir = Environment.getDataDirectory();//获得文件路径
        }
        return dir;
    }

    /**
     * Builds the same path that createSubDirectory produces for PM_ROOT_DIR, so loadFile reads
     * where saveFile writes.
     */
    private static String getPmRootDirectory(){
        return getDirectory().getPath() + PM_ROOT_DIR;
    }

    public static String saveFile(String childName , String context){
        File pmdirFile = createSubDirectory(getDirectory(), PM_ROOT_DIR);
        String resultStr = "T";
        OutputStream out = null;
        try {
            // Opening the stream truncates any existing file with that name.
            out = new FileOutputStream(new File(pmdirFile, childName));
            out.write(context.getBytes());
        } catch (Exception e) {
            // Any exception yields "F", for example a folder that could not be created.
            resultStr = "F";
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultStr;
    }

    public static String loadFile(String childName){
        StringBuilder sb = new StringBuilder("");
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(new File(getPmRootDirectory(), childName)));
            String str;
            // readLine drops the line terminators, so a file holding "a\nb" loads as "ab".
            while ((str = in.readLine()) != null) {
                sb.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
