package com.obrarel.RingMore.util;

public final class PinyinUtils {
	public static String toFullPinyin(String s) {
		a.a.a.a.b_2 outputformat = new a.a.a.a.b_2();
		outputformat.a(a.a.a.a.a_2.b);
		outputformat.a(a.a.a.a.c.b);
		outputformat.a(a.a.a.a.d.b);
		char ac[] = s.trim().toCharArray();
		String s1 = "";
		try {
			for (int i = 0; i < ac.length; i++) {
				String as[];
				if (Character.toString(ac[i]).matches("[\\u4E00-\\u9FA5]+"))
				{
					as = a.a.a.c.a(ac[i], outputformat);
					s1 = s1 + as[0];
				} else {
					s1 = s1 + Character.toString(ac[i]);
				}
			}
		} catch (a.a.a.a.a.a_2 badhanyutest) {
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
		a.a.a.a.b_2 defaultFormat = new a.a.a.a.b_2();
		defaultFormat.a(a.a.a.a.a_2.a);
		defaultFormat.a(a.a.a.a.c.b);
		for (int i = 0; i < wordChar.length; i++) {
			if (wordChar[i] > 128) {
				try {
					String[] c = a.a.a.c.a(wordChar[i],defaultFormat);
					if(c != null){
						pinyinString += c[0].charAt(0);
					}
				} catch (a.a.a.a.a.a_2 e) {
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
		a.a.a.a.b_2 outputformat = new a.a.a.a.b_2();
		outputformat.a(a.a.a.a.a_2.a);
		outputformat.a(a.a.a.a.c.b);
		String s1 = "";
		for (int i = 0; i < ac.length; i++) {
			if (ac[i] > 128)
				try {
					String as[] = a.a.a.c.a(
							ac[i],outputformat);
							if(as != null){
								s1 += as[0].charAt(0);
							}


				} catch (a.a.a.a.a.a_2 badhanyutest) {
					badhanyutest.printStackTrace();
				}
			else
				s1 += ac[i];
		}
		return s1;
	}
}
