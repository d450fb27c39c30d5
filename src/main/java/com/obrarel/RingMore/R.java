package com.obrarel.RingMore;

public final class R {
}
