package ivy.util;

import ivy.basic.ViException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.log4j.Logger;

public class FetchFileByString {

	/**
	 * The shared instance keeps one buffer, so each read returns everything read before it too,
	 * and concurrent reads mix text.
	 */
	public static final FetchFileByString instance = new FetchFileByString();
	public static final Logger logger = Logger.getLogger(FetchFileByString.class);

	private StringBuilder buf = new StringBuilder();

	public String read(File file) throws ViException {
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
