// Backend stand-in: the upload service (/briretix/thrift/file) in place of the real backend's
// TFileService; the files it stores are served by the stand-in's file server.
package com.briretix.backend;

import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TFileService;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.apache.thrift.TException;

public class FileService implements TFileService.Iface {

	/** Stores the bytes and answers their path on the file server, e.g. /qaDir/1a2b.jpg. */
	@Override
	public String uploadFileToDir(String ext, String dir, ByteBuffer data, String token) throws TBriretixException, TException {
		Store s = Backend.store;
		s.user(token);
		byte[] bytes = new byte[data.remaining()];
		data.get(bytes);
		String path = "/" + dir + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
		s.files.put(path, bytes);
		return path;
	}
}
