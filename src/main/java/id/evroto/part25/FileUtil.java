package id.evroto.part25;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {
	
	/**
	 * Creates the missing parent folders, then writes the text, replacing what the file held.
	 */
	public static void writeFile(String path, String str) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try (FileWriter writer = new FileWriter(file, false)) {
			writer.write(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isExistFile(String path) {
		return new File(path).exists();
	}
	
	public static void makeDir(String path) {
		new File(path).mkdirs();
	}
	
	/**
	 * Deletes a file, or a folder with all it holds. A missing path is left alone.
	 */
	public static void deleteFile(String path) {
		File file = new File(path);
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child.getPath());
			}
		}
		file.delete();
	}
}
