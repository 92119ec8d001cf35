package ivy.util;

import ivy.basic.ViException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.log4j.Logger;

public class FetchFileByString {

	/**
	 * Each read uses its own buffer, so it returns only the text of the file it reads,
	 * and the shared instance can be used by concurrent reads.
	 */
	public static final FetchFileByString instance = new FetchFileByString();
	public static final Logger logger = Logger.getLogger(FetchFileByString.class);

	public String read(File file) throws ViException {
		StringBuilder buf = new StringBuilder();
		if (!file.exists()) {
			throw new ViException("File Not Found!");
		}

		BufferedReader bufferReader = null;
		try {
			bufferReader = new BufferedReader(new FileReader(file));
			String result = null;
			// readLine drops line breaks, so the lines are joined with no separator.
			while ((result = bufferReader.readLine()) != null){
				buf.append(result);
			}
					
		} catch (Exception e) {
			
			logger.error(e.getMessage());
			throw new ViException(e.getMessage());
		} finally {
			// Close errors are only logged, so they never hide the result or an earlier exception.
			try {
				if (bufferReader != null) {
					bufferReader.close();
				}
			} catch (IOException e) {
				logger.error(e.getMessage());
			}
		}
		return buf.toString();
	}

}
