/*
 * Encrypts and decrypts strings with single DES in CBC mode with PKCS5 padding, carrying the
 * ciphertext as Base64 text. Every path goes through the static des method; the instance methods
 * use the key set by setKey, while the static ones take the key on each call.
 */
package ivy.func.des.base64;

import ivy.func.base64.IvyBase64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements the single DES with Base64.
 * 
 */
public class DES {

	private static String defaultKey = "ZWV766Sv";

	private String key;

	/**
	 * Any type other than DECRYPT_MODE encrypts. The IV comes from the fixed class string and the
	 * key from k, both encoded with the platform charset, and DES needs each of them to be 8
	 * bytes. With PKCS5 padding, a 5-byte input becomes 8 bytes of ciphertext and an 8-byte input
	 * becomes 16.
	 */
	public static String des(String str, String k, int type) throws Exception {
		byte[] byteMi = null;
		byte[] byteInit = defaultKey.getBytes();
		byte[] byteP2 = null;
		IvParameterSpec iv = new IvParameterSpec(byteInit);
		SecretKeySpec key = new SecretKeySpec(k.getBytes(), "DES");
		Cipher cipher;
		cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		if (type == Cipher.DECRYPT_MODE) {
			byteMi = IvyBase64.decode(str);
			type = Cipher.DECRYPT_MODE;
		} else {
			byteMi = str.getBytes();
			type = Cipher.ENCRYPT_MODE;
		}
		cipher.init(type, key, iv);
		byteP2 = cipher.doFinal(byteMi);
		String k1 = null;
		if (type == Cipher.DECRYPT_MODE) {
			k1 = new String(byteP2);
		} else {
			k1 = IvyBase64.encode(byteP2);
		}
		return k1;
	}

	/**
	 * setKey must be called first, because this uses the key field.
	 */
	public String encode(String str) throws Exception {
		return des(str, key, Cipher.ENCRYPT_MODE);
	}

	public String decode(String str) throws Exception {
		return des(str, key, Cipher.DECRYPT_MODE);
	}

	public static String encode(String str, String defk) throws Exception {
		return des(str, defk, Cipher.ENCRYPT_MODE);
	}

	public static String decode(String str, String defk) throws Exception {
		return des(str, defk, Cipher.DECRYPT_MODE);
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
