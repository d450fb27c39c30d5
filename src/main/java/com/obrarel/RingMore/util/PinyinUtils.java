package com.obrarel.RingMore.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtils {
	public static String toFullPinyin(String s) {
		HanyuPinyinOutputFormat outputformat = new HanyuPinyinOutputFormat();
		outputformat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		outputformat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		outputformat.setVCharType(HanyuPinyinVCharType.WITH_V);
		char ac[] = s.trim().toCharArray();
		String s1 = "";
		try {
			for (int i = 0; i < ac.length; i++) {
				String as[];
				if (Character.toString(ac[i]).matches("[\\u4E00-\\u9FA5]+"))
				{
					as = PinyinHelper.toHanyuPinyinStringArray(ac[i], outputformat);
					s1 = s1 + as[0];
				} else {
					s1 = s1 + Character.toString(ac[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination badhanyutest) {
			badhanyutest.printStackTrace();
		}
 
		return s1;
	}

	/**
	 * 将汉字转换为拼音首字母，其他字符不变
	 * @param characters
	 * @return String
	 */
	public static String toPinyinAbbreviation(final String characters) {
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

	public static String toPinyinInitials(String s) {
		char ac[] = s.toCharArray();
		HanyuPinyinOutputFormat outputformat = new HanyuPinyinOutputFormat();
		outputformat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		outputformat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		String s1 = "";
		for (int i = 0; i < ac.length; i++) {
			if (ac[i] > 128)
				try {
					String as[] = PinyinHelper.toHanyuPinyinStringArray(
							ac[i],outputformat);
							if(as != null){
								s1 += as[0].charAt(0);
							}


				} catch (BadHanyuPinyinOutputFormatCombination badhanyutest) {
					badhanyutest.printStackTrace();
				}
			else
				s1 += ac[i];
		}
		return s1;
	}
}
