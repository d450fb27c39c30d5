package com.obrarel.RingMore.global;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring ids picked on RingEditActivity, shared by the screen, its list rows and its delete listener.
 */
public final class CollectedRings {
	public static List<String> selectedIds = new ArrayList<String>();
}
