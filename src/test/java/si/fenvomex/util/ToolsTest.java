/*
 * Checks Tools' id number check, password rank and six-digit check against fixed examples.
 */
package si.fenvomex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 登录、注册和改密所依赖的输入检查
 */
public class ToolsTest {

	@Test
	public void idNumberNeedsItsBirthDateAndCheckDigit() {
		// 18 characters with a valid birth date pass with X or x as the last character, and fail
		// with a wrong last digit or month 13; the 15-digit form passes with 491231 and fails with
		// 491331; 17 digits fail.
		assertTrue(Tools.isIDNum("11010519491231002X"));
		assertTrue(Tools.isIDNum("11010519491231002x"));
		assertFalse(Tools.isIDNum("110105194912310021"));
		assertFalse(Tools.isIDNum("110105194913310021"));
		assertTrue(Tools.isIDNum("110105491231002"));
		assertFalse(Tools.isIDNum("110105491331002"));
		assertFalse(Tools.isIDNum("11010519491231002"));
	}

	@Test
	public void passwordRankCountsKindsOfCharacters() {
		// The rank is 0 for 5 or 6 digits, 1 for lower case with digits, and 2 once upper case is
		// added.
		assertEquals(0, Tools.checkPassWordRank("12345"));
		assertEquals(0, Tools.checkPassWordRank("123456"));
		assertEquals(1, Tools.checkPassWordRank("abc123"));
		assertEquals(2, Tools.checkPassWordRank("abC123"));
		assertTrue(Tools.is6Num("123456"));
		assertFalse(Tools.is6Num("12345a"));
	}

}
