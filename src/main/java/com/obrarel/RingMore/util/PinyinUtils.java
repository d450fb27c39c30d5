/*
 * Converts Chinese text to pinyin with pinyin4j, either as full toneless syllables or as uppercase
 * initials, and keeps other characters. Each method builds its own output format. A character with
 * several readings uses its first reading.
 */
package com.obrarel.RingMore.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtils {
	/**
	 * The text is trimmed first. Characters from U+4E00 to U+9FA5 become lowercase toneless pinyin
	 * with ü written as v, so "中a" gives "zhonga". If the format throws, the pinyin built so far
	 * is returned.
	 */
	public static String toFullPinyin(String text) {
		HanyuPinyinOutputFormat outputformat = new HanyuPinyinOutputFormat();
		outputformat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		outputformat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		outputformat.setVCharType(HanyuPinyinVCharType.WITH_V);
		char chars[] = text.trim().toCharArray();
		String pinyin = "";
		try {
			for (int i = 0; i < chars.length; i++) {
				String pinyins[];
				if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+"))
				{
					pinyins = PinyinHelper.toHanyuPinyinStringArray(chars[i], outputformat);
					pinyin = pinyin + pinyins[0];
				} else {
					pinyin = pinyin + Character.toString(chars[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
 
		return pinyin;
	}

	/**
	 * 将汉字转换为拼音首字母，其他字符不变
	 * @param characters
	 * @return String
	 */
	public static String toPinyinAbbreviation(final String characters) {
		// Each char above 128 is looked up and replaced by the first letter of its first reading;
		// "中国abc" gives "ZGabc". Chars with no reading, such as full-width punctuation, return
		// null and are dropped, and all others are copied unchanged.
		char wordChar[] = characters.toCharArray();
		String pinyinString = "";
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < wordChar.length; i++) {
			if (wordChar[i] > 128) {
				try {
					String[] c = PinyinHelper.toHanyuPinyinStringArray(wordChar[i],defaultFormat);
					if(c != null){
						pinyinString += c[0].charAt(0);
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pinyinString += wordChar[i];
			}
			
		}
		return pinyinString;
	}

	/**
	 * Applies the same rule as toPinyinAbbreviation: a char above 128 becomes the first letter of
	 * its first uppercase reading, or is dropped when it has none, and any other char is copied.
	 */
	public static String toPinyinInitials(String text) {
		char chars[] = text.toCharArray();
		HanyuPinyinOutputFormat outputformat = new HanyuPinyinOutputFormat();
		outputformat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		outputformat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		String initials = "";
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] > 128)
				try {
					String pinyins[] = PinyinHelper.toHanyuPinyinStringArray(
							chars[i],outputformat);
							if(pinyins != null){
								initials += pinyins[0].charAt(0);
							}


				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			else
				initials += chars[i];
		}
		return initials;
	}
}
