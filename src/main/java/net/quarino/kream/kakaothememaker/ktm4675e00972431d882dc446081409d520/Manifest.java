/*
 * Holds one permission name as a string constant, reached as Manifest.permission.V1.
 */
package net.quarino.kream.kakaothememaker.ktm4675e00972431d882dc446081409d520;

public final class Manifest {

	/**
	 * 카카오톡 테마 퍼미션 (com.kakao.talk.theme.V1)
	 */
	public static final class permission {
		/**
		 * Compile-time constant, so its value is inlined into referencing classes, which must be
		 * recompiled if it changes.
		 */
		public static final String V1 = "com.kakao.talk.theme.V1";
	}
}
