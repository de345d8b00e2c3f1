/*
 * Writes a folder tree into a zip file: ZipFolder opens the output, and the recursion in zip adds
 * one entry for each folder and file, named by its path below and including the source folder's
 * own name.
 */
package com.briretix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zipping a recorded folder for upload.
 */
public class ZIP {

	/** Zip the folder srcPath recursively into zipFilePath, the folder's own name as the root entry. */
	public static void ZipFolder(String srcPath, String zipFilePath) throws Exception {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFilePath));
		try {
			File src = new File(srcPath);
			zip(src, src.getName(), out);
		} finally {
			out.close();
		}
	}

	private static void zip(File file, String name, ZipOutputStream out) throws Exception {
		if (file.isDirectory()) {
			// Folder entries end in "/", so an empty folder still appears; a folder rec holding
			// a.txt gives the entries rec/ and rec/a.txt.
			out.putNextEntry(new ZipEntry(name + "/"));
			out.closeEntry();
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					zip(f, name + "/" + f.getName(), out);
				}
			}
			return;
		}
		out.putNextEntry(new ZipEntry(name));
		FileInputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		out.closeEntry();
	}
}
