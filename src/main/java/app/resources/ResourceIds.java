/*
 * Holds two tables of fixed numbers and no logic: 330 named int constants, ID_1 through ID_330,
 * whose values all lie between 0 and 64, and 132 int arrays, ID_ARRAY_1 through ID_ARRAY_132.
 * Every member is public and static, so callers read them through the class name with no instance,
 * no setup and no call order. The int constants are compile-time constants. The arrays are built
 * once, when the class is initialized, and are then shared by every reader. Nothing in the class
 * links a particular constant to a particular array.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so no object of this type
 * ever holds state, and no member has to be built or set before another can be used.
 */
public final class ResourceIds
{
	/**
	 * Each ID_n has a constant initializer and is static final, so Java treats it as a constant
	 * variable: javac copies the number into every class that reads it. After a value here
	 * changes, every class that uses it must be recompiled, or it keeps the old number. Reading an
	 * ID_n also does not start initialization of this class, so it does not cause the arrays
	 * further down to be built.
	 */
	public static final int ID_1 = 13;
	public static final int ID_2 = 7;
	public static final int ID_3 = 1;
	public static final int ID_4 = 3;
	/**
	 * Values repeat across names: ID_5 here and ID_9 a few lines down both hold 4, and 0 alone is
	 * held by ID_22, ID_25, ID_34 and many more. A number therefore cannot be mapped back to one
	 * name. Two names with the same value also cannot both be case labels in one switch, because
	 * Java rejects duplicate case labels at compile time.
	 */
	public static final int ID_5 = 4;
	/**
	 * ID_6, ID_11, ID_16, ID_21, ID_28, ID_36 and ID_43 climb from 58 to 64 in steps of one, and
	 * 64 is the largest value held by any ID_n. Because the names are spread over interleaved
	 * counters like this, neighbouring names seldom hold neighbouring values, and ordering by name
	 * says nothing about ordering by value.
	 */
	public static final int ID_6 = 58;
	/**
	 * Another counter runs through ID_1, ID_7, ID_12, ID_17 and ID_23, which hold 13, 14, 15, 16
	 * and 17. Inserting or renumbering a name does not shift any value, because each value is
	 * written out on its own line rather than derived from its position.
	 */
	public static final int ID_7 = 14;
	public static final int ID_8 = 8;
	public static final int ID_9 = 4;
	public static final int ID_10 = 5;
	public static final int ID_11 = 59;
	public static final int ID_12 = 15;
	public static final int ID_13 = 9;
	public static final int ID_14 = 6;
	public static final int ID_15 = 6;
	public static final int ID_16 = 60;
	public static final int ID_17 = 16;
	public static final int ID_18 = 10;
	public static final int ID_19 = 7;
	public static final int ID_20 = 7;
	public static final int ID_21 = 61;
	/**
	 * ID_22 is the first name that holds 0, the smallest value used. No ID_n is negative, so none
	 * needs a sign check before it is used as a zero-based position in an int array.
	 */
	public static final int ID_22 = 0;
	public static final int ID_23 = 17;
	public static final int ID_24 = 11;
	public static final int ID_25 = 0;
	public static final int ID_26 = 8;
	public static final int ID_27 = 8;
	public static final int ID_28 = 62;
	public static final int ID_29 = 1;
	public static final int ID_30 = 18;
	public static final int ID_31 = 12;
	public static final int ID_32 = 1;
	public static final int ID_33 = 9;
	public static final int ID_34 = 0;
	public static final int ID_35 = 9;
	public static final int ID_36 = 63;
	public static final int ID_37 = 2;
	public static final int ID_38 = 19;
	public static final int ID_39 = 13;
	public static final int ID_40 = 2;
	public static final int ID_41 = 1;
	public static final int ID_42 = 10;
	public static final int ID_43 = 64;
	public static final int ID_44 = 3;
	public static final int ID_45 = 20;
	public static final int ID_46 = 14;
	public static final int ID_47 = 0;
	public static final int ID_48 = 2;
	public static final int ID_49 = 11;
	public static final int ID_50 = 4;
	public static final int ID_51 = 21;
	public static final int ID_52 = 15;
	public static final int ID_53 = 1;
	public static final int ID_54 = 0;
	public static final int ID_55 = 3;
	public static final int ID_56 = 12;
	public static final int ID_57 = 0;
	public static final int ID_58 = 5;
	public static final int ID_59 = 22;
	public static final int ID_60 = 16;
	public static final int ID_61 = 2;
	public static final int ID_62 = 4;
	public static final int ID_63 = 13;
	public static final int ID_64 = 1;
	public static final int ID_65 = 6;
	public static final int ID_66 = 23;
	public static final int ID_67 = 17;
	public static final int ID_68 = 3;
	public static final int ID_69 = 5;
	public static final int ID_70 = 14;
	public static final int ID_71 = 2;
	public static final int ID_72 = 7;
	public static final int ID_73 = 24;
	public static final int ID_74 = 18;
	public static final int ID_75 = 4;
	public static final int ID_76 = 6;
	public static final int ID_77 = 15;
	public static final int ID_78 = 8;
	public static final int ID_79 = 25;
	public static final int ID_80 = 19;
	public static final int ID_81 = 5;
	public static final int ID_82 = 7;
	public static final int ID_83 = 16;
	public static final int ID_84 = 9;
	public static final int ID_85 = 26;
	public static final int ID_86 = 20;
	public static final int ID_87 = 6;
	public static final int ID_88 = 8;
	public static final int ID_89 = 17;
	public static final int ID_90 = 10;
	public static final int ID_91 = 27;
	public static final int ID_92 = 21;
	public static final int ID_93 = 7;
	public static final int ID_94 = 0;
	public static final int ID_95 = 9;
	public static final int ID_96 = 18;
	public static final int ID_97 = 11;
	public static final int ID_98 = 28;
	public static final int ID_99 = 8;
	public static final int ID_100 = 10;
	public static final int ID_101 = 19;
	public static final int ID_102 = 29;
	public static final int ID_103 = 0;
	public static final int ID_104 = 9;
	public static final int ID_105 = 11;
	public static final int ID_106 = 20;
	public static final int ID_107 = 30;
	public static final int ID_108 = 1;
	public static final int ID_109 = 0;
	public static final int ID_110 = 12;
	public static final int ID_111 = 21;
	public static final int ID_112 = 31;
	public static final int ID_113 = 1;
	public static final int ID_114 = 13;
	public static final int ID_115 = 22;
	public static final int ID_116 = 32;
	public static final int ID_117 = 0;
	public static final int ID_118 = 2;
	public static final int ID_119 = 14;
	public static final int ID_120 = 23;
	public static final int ID_121 = 0;
	public static final int ID_122 = 33;
	public static final int ID_123 = 1;
	public static final int ID_124 = 3;
	public static final int ID_125 = 15;
	public static final int ID_126 = 24;
	public static final int ID_127 = 1;
	public static final int ID_128 = 34;
	public static final int ID_129 = 4;
	public static final int ID_130 = 16;
	public static final int ID_131 = 25;
	public static final int ID_132 = 2;
	public static final int ID_133 = 35;
	public static final int ID_134 = 5;
	public static final int ID_135 = 17;
	public static final int ID_136 = 26;
	public static final int ID_137 = 3;
	public static final int ID_138 = 36;
	public static final int ID_139 = 0;
	public static final int ID_140 = 6;
	public static final int ID_141 = 18;
	public static final int ID_142 = 27;
	public static final int ID_143 = 4;
	public static final int ID_144 = 37;
	public static final int ID_145 = 0;
	public static final int ID_146 = 1;
	public static final int ID_147 = 7;
	public static final int ID_148 = 19;
	public static final int ID_149 = 28;
	public static final int ID_150 = 5;
	public static final int ID_151 = 39;
	public static final int ID_152 = 8;
	public static final int ID_153 = 20;
	public static final int ID_154 = 29;
	public static final int ID_155 = 6;
	public static final int ID_156 = 40;
	/**
	 * Even adjacent names can share a value: ID_157 and ID_158 both hold 0, and a few lines on,
	 * ID_164 and ID_165 both hold 1. Telling names apart by value, for example in a lookup map
	 * keyed by the number, would make one entry overwrite the other.
	 */
	public static final int ID_157 = 0;
	public static final int ID_158 = 0;
	public static final int ID_159 = 9;
	public static final int ID_160 = 21;
	public static final int ID_161 = 30;
	public static final int ID_162 = 7;
	public static final int ID_163 = 41;
	public static final int ID_164 = 1;
	public static final int ID_165 = 1;
	public static final int ID_166 = 22;
	public static final int ID_167 = 31;
	public static final int ID_168 = 8;
	public static final int ID_169 = 2;
	public static final int ID_170 = 0;
	public static final int ID_171 = 23;
	public static final int ID_172 = 32;
	public static final int ID_173 = 9;
	public static final int ID_174 = 0;
	public static final int ID_175 = 3;
	public static final int ID_176 = 0;
	public static final int ID_177 = 1;
	public static final int ID_178 = 24;
	public static final int ID_179 = 33;
	public static final int ID_180 = 10;
	public static final int ID_181 = 1;
	public static final int ID_182 = 0;
	public static final int ID_183 = 4;
	public static final int ID_184 = 1;
	public static final int ID_185 = 2;
	public static final int ID_186 = 25;
	public static final int ID_187 = 34;
	public static final int ID_188 = 11;
	public static final int ID_189 = 2;
	public static final int ID_190 = 1;
	public static final int ID_191 = 5;
	public static final int ID_192 = 2;
	public static final int ID_193 = 3;
	public static final int ID_194 = 35;
	public static final int ID_195 = 12;
	public static final int ID_196 = 3;
	public static final int ID_197 = 6;
	public static final int ID_198 = 4;
	public static final int ID_199 = 0;
	public static final int ID_200 = 36;
	public static final int ID_201 = 13;
	public static final int ID_202 = 4;
	public static final int ID_203 = 0;
	public static final int ID_204 = 7;
	public static final int ID_205 = 0;
	public static final int ID_206 = 5;
	public static final int ID_207 = 1;
	public static final int ID_208 = 37;
	public static final int ID_209 = 14;
	public static final int ID_210 = 5;
	public static final int ID_211 = 1;
	public static final int ID_212 = 8;
	public static final int ID_213 = 1;
	public static final int ID_214 = 6;
	public static final int ID_215 = 2;
	public static final int ID_216 = 38;
	public static final int ID_217 = 15;
	public static final int ID_218 = 6;
	public static final int ID_219 = 2;
	public static final int ID_220 = 9;
	public static final int ID_221 = 2;
	public static final int ID_222 = 9;
	public static final int ID_223 = 3;
	public static final int ID_224 = 39;
	public static final int ID_225 = 16;
	public static final int ID_226 = 3;
	public static final int ID_227 = 10;
	public static final int ID_228 = 10;
	public static final int ID_229 = 4;
	public static final int ID_230 = 40;
	public static final int ID_231 = 0;
	public static final int ID_232 = 4;
	public static final int ID_233 = 11;
	public static final int ID_234 = 5;
	public static final int ID_235 = 41;
	public static final int ID_236 = 1;
	public static final int ID_237 = 0;
	public static final int ID_238 = 5;
	public static final int ID_239 = 12;
	public static final int ID_240 = 0;
	public static final int ID_241 = 6;
	public static final int ID_242 = 42;
	public static final int ID_243 = 2;
	public static final int ID_244 = 1;
	public static final int ID_245 = 6;
	public static final int ID_246 = 13;
	public static final int ID_247 = 1;
	public static final int ID_248 = 7;
	public static final int ID_249 = 43;
	public static final int ID_250 = 3;
	public static final int ID_251 = 0;
	public static final int ID_252 = 7;
	public static final int ID_253 = 14;
	public static final int ID_254 = 2;
	public static final int ID_255 = 0;
	public static final int ID_256 = 8;
	public static final int ID_257 = 44;
	public static final int ID_258 = 4;
	public static final int ID_259 = 1;
	public static final int ID_260 = 0;
	public static final int ID_261 = 8;
	public static final int ID_262 = 15;
	public static final int ID_263 = 1;
	public static final int ID_264 = 9;
	public static final int ID_265 = 45;
	public static final int ID_266 = 5;
	public static final int ID_267 = 3;
	public static final int ID_268 = 1;
	public static final int ID_269 = 9;
	public static final int ID_270 = 16;
	public static final int ID_271 = 2;
	public static final int ID_272 = 10;
	public static final int ID_273 = 46;
	public static final int ID_274 = 6;
	public static final int ID_275 = 4;
	public static final int ID_276 = 2;
	public static final int ID_277 = 10;
	public static final int ID_278 = 19;
	public static final int ID_279 = 3;
	public static final int ID_280 = 12;
	public static final int ID_281 = 47;
	public static final int ID_282 = 7;
	public static final int ID_283 = 5;
	public static final int ID_284 = 11;
	public static final int ID_285 = 20;
	public static final int ID_286 = 4;
	public static final int ID_287 = 14;
	public static final int ID_288 = 48;
	public static final int ID_289 = 6;
	public static final int ID_290 = 0;
	public static final int ID_291 = 12;
	public static final int ID_292 = 5;
	public static final int ID_293 = 49;
	public static final int ID_294 = 7;
	public static final int ID_295 = 1;
	public static final int ID_296 = 15;
	public static final int ID_297 = 0;
	public static final int ID_298 = 6;
	public static final int ID_299 = 0;
	public static final int ID_300 = 50;
	public static final int ID_301 = 0;
	public static final int ID_302 = 8;
	public static final int ID_303 = 2;
	public static final int ID_304 = 16;
	public static final int ID_305 = 1;
	public static final int ID_306 = 7;
	public static final int ID_307 = 51;
	public static final int ID_308 = 1;
	public static final int ID_309 = 9;
	public static final int ID_310 = 3;
	public static final int ID_311 = 2;
	public static final int ID_312 = 0;
	public static final int ID_313 = 52;
	public static final int ID_314 = 2;
	public static final int ID_315 = 10;
	public static final int ID_316 = 4;
	public static final int ID_317 = 0;
	public static final int ID_318 = 1;
	public static final int ID_319 = 53;
	public static final int ID_320 = 11;
	public static final int ID_321 = 5;
	public static final int ID_322 = 1;
	public static final int ID_323 = 2;
	public static final int ID_324 = 54;
	public static final int ID_325 = 12;
	public static final int ID_326 = 6;
	public static final int ID_327 = 0;
	public static final int ID_328 = 2;
	public static final int ID_329 = 3;
	/**
	 * ID_330 is the only name that holds 57, one below the 58-to-64 run that starts at ID_6. It is
	 * the last int constant, and no code in the class depends on how many there are.
	 */
	public static final int ID_330 = 57;

	/**
	 * From here on, final fixes only which array each name refers to, not the elements inside it.
	 * Any code can write an element, and every other reader sees the change, because all readers
	 * share the one array object. These arrays are not constant variables, so unlike ID_n they are
	 * not copied into callers; they are built in the class initializer on first active use. This
	 * array holds 29 ascending values, so its valid positions are 0 to 28.
	 */
	public static final int[] ID_ARRAY_1 = new int[] {2130903107, 2130903114, 2130903115, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903328, 2130903345, 2130903346, 2130903377, 2130903476, 2130903483, 2130903489, 2130903490, 2130903494, 2130903508, 2130903539, 2130903659, 2130903792, 2130903854, 2130903861, 2130903862, 2130904016, 2130904020, 2130904139, 2130904151};
	/**
	 * Every ID_ARRAY_n lists its values in strictly ascending order with no repeats, so
	 * java.util.Arrays.binarySearch can find a value's position; a value added out of order breaks
	 * that search. All values fall in one of two bands, 16842752 to 16844359 and 2130903041 to
	 * 2130904216, so in a mixed array the lower band always comes first. This single value is also
	 * the first element of ID_ARRAY_40 and ID_ARRAY_62.
	 */
	public static final int[] ID_ARRAY_2 = new int[] {16842931};
	/**
	 * The value 16843071 also appears inside ID_ARRAY_25, ID_ARRAY_35, ID_ARRAY_36, ID_ARRAY_38,
	 * ID_ARRAY_122 and ID_ARRAY_125. Each of these is a separate array object, so a match between
	 * them is a match of values only, never of references.
	 */
	public static final int[] ID_ARRAY_3 = new int[] {16843071};
	/**
	 * This array has length 0 and is still a real array, not null, so a null check passes. A loop
	 * over it runs zero times, and reading any element throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ID_ARRAY_4 = new int[] {};
	public static final int[] ID_ARRAY_5 = new int[] {2130903107, 2130903114, 2130903243, 2130903476, 2130904020, 2130904151};
	public static final int[] ID_ARRAY_6 = new int[] {2130903398, 2130903515};
	public static final int[] ID_ARRAY_7 = new int[] {16842994, 2130903174, 2130903175, 2130903647, 2130903648, 2130903788, 2130903929, 2130903931};
	/**
	 * Holds exactly the same six values as ID_ARRAY_113, but the two are distinct objects. ==
	 * between them is false while Arrays.equals is true, and a write to an element of one is not
	 * seen through the other.
	 */
	public static final int[] ID_ARRAY_8 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * 16843161 closes this pair, is the first element of ID_ARRAY_10, and is the sole element of
	 * ID_ARRAY_114. Because of the ascending order, it sits at position 1 here and at position 0
	 * in the other two.
	 */
	public static final int[] ID_ARRAY_9 = new int[] {16842960, 16843161};
	public static final int[] ID_ARRAY_10 = new int[] {16843161, 16843849, 16843850, 16843851};
	public static final int[] ID_ARRAY_11 = new int[] {16842964, 16843919, 16844096, 2130903377, 2130903399, 2130903637, 2130903638, 2130904008};
	public static final int[] ID_ARRAY_12 = new int[] {2130904002, 2130904003, 2130904005, 2130904006};
	public static final int[] ID_ARRAY_13 = new int[] {2130903634, 2130903635, 2130903636};
	public static final int[] ID_ARRAY_14 = new int[] {16843033, 2130903964, 2130904137, 2130904138};
	public static final int[] ID_ARRAY_15 = new int[] {16843074, 2130904123, 2130904124, 2130904125};
	public static final int[] ID_ARRAY_16 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] ID_ARRAY_17 = new int[] {16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903358, 2130903359, 2130903360, 2130903361, 2130903363, 2130903364, 2130903365, 2130903366, 2130903432, 2130903454, 2130903464, 2130903566, 2130903640, 2130904079, 2130904107};
	/**
	 * Two lower-band values come first, then the upper band runs in mostly consecutive steps with
	 * gaps, so a value's position cannot be computed by subtraction alone. Worked example:
	 * 2130903041 is at position 2 and 2130903053 is at position 14, matching value minus
	 * 2130903041 plus 2. Then 2130903054 is absent, so 2130903055 is at position 15, not the 16
	 * that formula gives. Use a search instead.
	 */
	public static final int[] ID_ARRAY_18 = new int[] {16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903077, 2130903079, 2130903080, 2130903081, 2130903082, 2130903100, 2130903145, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903177, 2130903178, 2130903197, 2130903206, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903265, 2130903266, 2130903273, 2130903300, 2130903341, 2130903342, 2130903343, 2130903348, 2130903353, 2130903368, 2130903369, 2130903371, 2130903372, 2130903373, 2130903489, 2130903505, 2130903643, 2130903644, 2130903645, 2130903646, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903816, 2130903817, 2130903818, 2130903853, 2130903855, 2130903866, 2130903868, 2130903869, 2130903870, 2130903888, 2130903889, 2130903890, 2130903891, 2130903947, 2130903948, 2130904045, 2130904090, 2130904092, 2130904093, 2130904094, 2130904096, 2130904097, 2130904098, 2130904099, 2130904102, 2130904103, 2130904153, 2130904154, 2130904155, 2130904156, 2130904195, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213};
	public static final int[] ID_ARRAY_19 = new int[] {2130903108, 2130903119, 2130903121, 2130903123, 2130903124, 2130903125, 2130903491, 2130903492, 2130903715, 2130903798, 2130904193, 2130904194};
	public static final int[] ID_ARRAY_20 = new int[] {16843065, 2130903481, 2130903509, 2130903757, 2130903922, 2130903924, 2130904163, 2130904166, 2130904168};
	public static final int[] ID_ARRAY_21 = new int[] {2130903116, 2130903377, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903484, 2130903791, 2130903809, 2130903811, 2130903812};
	public static final int[] ID_ARRAY_22 = new int[] {16843072, 2130903534};
	public static final int[] ID_ARRAY_23 = new int[] {16843039, 16843840, 2130903116, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903138, 2130903139, 2130903140, 2130903470, 2130903809, 2130903811, 2130903812, 2130903815, 2130903895, 2130903898};
	public static final int[] ID_ARRAY_24 = new int[] {2130903087};
	public static final int[] ID_ARRAY_25 = new int[] {16843071, 16843072, 2130903188, 2130903189, 2130903190, 2130903192, 2130903193, 2130903194, 2130903291, 2130903292, 2130903294, 2130903295, 2130903297};
	public static final int[] ID_ARRAY_26 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903200, 2130903201, 2130903204, 2130903205, 2130903207, 2130903208, 2130903209, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903222, 2130903223, 2130903224, 2130903226, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903390, 2130903482, 2130903495, 2130903499, 2130903877, 2130903895, 2130903898, 2130903926, 2130904104, 2130904108};
	public static final int[] ID_ARRAY_27 = new int[] {2130903199, 2130903218, 2130903219, 2130903220, 2130903893, 2130903932, 2130903933};
	public static final int[] ID_ARRAY_28 = new int[] {2130903510, 2130903512, 2130903514};
	public static final int[] ID_ARRAY_29 = new int[] {2130903232, 2130903235};
	public static final int[] ID_ARRAY_30 = new int[] {2130903233, 2130903705, 2130903894};
	public static final int[] ID_ARRAY_31 = new int[] {2130903247, 2130903248, 2130903249, 2130903298, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903418, 2130903466, 2130903718, 2130903883, 2130903885, 2130904009, 2130904139, 2130904141, 2130904142, 2130904152};
	public static final int[] ID_ARRAY_32 = new int[] {2130903578, 2130903579};
	public static final int[] ID_ARRAY_33 = new int[] {16843173, 16843551, 16844359, 2130903088, 2130903560};
	public static final int[] ID_ARRAY_34 = new int[] {16843015, 2130903172, 2130903179, 2130903180};
	/**
	 * Close to ID_ARRAY_38 but kept as a separate list: ID_ARRAY_38 adds 16843189, 16843190 and
	 * 2130903340 and lacks the final 2130904196 found here. Shared values therefore sit at
	 * different positions. 16843551 is at position 13 here but at position 15 in ID_ARRAY_38, so a
	 * position found in one array cannot be reused for the other.
	 */
	public static final int[] ID_ARRAY_35 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903127, 2130903128, 2130903129, 2130903196, 2130903281, 2130903357, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903782, 2130903783, 2130903824, 2130903847, 2130904172, 2130904174, 2130904196};
	/**
	 * Shares the long run from 2130903580 to 2130903630 with ID_ARRAY_35 and ID_ARRAY_38. Like
	 * theirs, the run here skips 2130903622, which ID_ARRAY_40 holds. An edit to one copy of the
	 * run is not reflected in the others.
	 */
	public static final int[] ID_ARRAY_36 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903127, 2130903128, 2130903129, 2130903196, 2130903278, 2130903281, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903572, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903633};
	public static final int[] ID_ARRAY_37 = new int[] {2130903283, 2130903851};
	/**
	 * The two extra lower-band values, 16843189 and 16843190, come straight after 16843072. That
	 * keeps the ascending order, and it moves every later shared value two positions further on
	 * than in ID_ARRAY_35.
	 */
	public static final int[] ID_ARRAY_38 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903127, 2130903128, 2130903129, 2130903196, 2130903281, 2130903340, 2130903357, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903782, 2130903783, 2130903824, 2130903847, 2130904172, 2130904174};
	public static final int[] ID_ARRAY_39 = new int[] {2130903559, 2130904007};
	public static final int[] ID_ARRAY_40 = new int[] {16842931, 2130903575, 2130903576, 2130903577, 2130903622, 2130903631, 2130903632};
	public static final int[] ID_ARRAY_41 = new int[] {2130903099, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903329, 2130903330};
	public static final int[] ID_ARRAY_42 = new int[] {2130903097, 2130903098, 2130903126, 2130903251, 2130903362, 2130903469, 2130903946, 2130904111};
	public static final int[] ID_ARRAY_43 = new int[] {2130903246, 2130903377, 2130903416, 2130903482, 2130903926, 2130903930};
	/**
	 * Its first value, 2130903130, is also the sole element of ID_ARRAY_46. Both arrays therefore
	 * contain it at position 0, but they are different objects.
	 */
	public static final int[] ID_ARRAY_44 = new int[] {2130903130, 2130903131};
	public static final int[] ID_ARRAY_45 = new int[] {16842766, 2130903116, 2130903117, 2130903144, 2130903377, 2130903390, 2130903424, 2130903425, 2130903482, 2130903493, 2130903717, 2130903860, 2130903877, 2130903895, 2130903898, 2130903926, 2130904189};
	public static final int[] ID_ARRAY_46 = new int[] {2130903130};
	public static final int[] ID_ARRAY_47 = new int[] {2130903550, 2130903641};
	public static final int[] ID_ARRAY_48 = new int[] {2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462};
	public static final int[] ID_ARRAY_49 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130903453, 2130903463, 2130903464, 2130903465, 2130904180};
	public static final int[] ID_ARRAY_50 = new int[] {16843017, 16843264, 2130903467};
	public static final int[] ID_ARRAY_51 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static final int[] ID_ARRAY_52 = new int[] {16843173, 16844052};
	public static final int[] ID_ARRAY_53 = new int[] {2130903090, 2130903161, 2130903299, 2130903319, 2130903807, 2130903878, 2130903879, 2130903881, 2130904198};
	public static final int[] ID_ARRAY_54 = new int[] {2130903809, 2130903811, 2130903812, 2130903815};
	/**
	 * ID_ARRAY_126 equals this array without its first value, 16843551, and without its last six
	 * upper-band values. In ID_ARRAY_126 the remaining values sit one position earlier: 16843552
	 * is at position 1 here and at position 0 there.
	 */
	public static final int[] ID_ARRAY_55 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903321, 2130903468, 2130903782, 2130903784, 2130904172, 2130904174};
	/**
	 * The first 16 values match ID_ARRAY_58 exactly. After that, this array ends with 2130904200
	 * through 2130904203, while ID_ARRAY_58 ends with 2130904199 through 2130904202. At position
	 * 16, this array holds 2130904200 and ID_ARRAY_58 holds 2130904199.
	 */
	public static final int[] ID_ARRAY_56 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903321, 2130903468, 2130903782, 2130903784, 2130904172, 2130904174, 2130904200, 2130904201, 2130904202, 2130904203};
	public static final int[] ID_ARRAY_57 = new int[] {2130903321, 2130903357, 2130903468, 2130903557, 2130903784, 2130903824, 2130903826, 2130903827, 2130903828, 2130903829, 2130903934, 2130904172};
	public static final int[] ID_ARRAY_58 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903321, 2130903468, 2130903782, 2130903784, 2130904172, 2130904174, 2130904199, 2130904200, 2130904201, 2130904202};
	public static final int[] ID_ARRAY_59 = new int[] {2130903468, 2130903784, 2130903785, 2130903786, 2130903800, 2130903802, 2130903803, 2130904177, 2130904178, 2130904179};
	/**
	 * Its 2130903580 to 2130903630 run skips both 2130903611 and 2130903622. ID_ARRAY_98 holds the
	 * first of these, and ID_ARRAY_40 holds the second. From 2130903612 onward, every value in the
	 * run sits one position earlier than a gap-free count from 2130903580 would give.
	 */
	public static final int[] ID_ARRAY_60 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903127, 2130903128, 2130903129, 2130903196, 2130903281, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903716, 2130903720, 2130903756, 2130903760};
	public static final int[] ID_ARRAY_61 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130903346, 2130903351, 2130903722, 2130903925};
	public static final int[] ID_ARRAY_62 = new int[] {16842931, 16842996, 16842997, 16843137};
	public static final int[] ID_ARRAY_63 = new int[] {2130903507, 2130903511};
	public static final int[] ID_ARRAY_64 = new int[] {16843436, 16843437};
	public static final int[] ID_ARRAY_65 = new int[] {2130903109, 2130903110, 2130903111, 2130903112};
	public static final int[] ID_ARRAY_66 = new int[] {2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685};
	public static final int[] ID_ARRAY_67 = new int[] {16843296};
	public static final int[] ID_ARRAY_68 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 2130903307, 2130903377, 2130903494, 2130903496, 2130903497, 2130903498, 2130903500, 2130903501, 2130903877, 2130903895, 2130903898, 2130904010, 2130904011};
	public static final int[] ID_ARRAY_69 = new int[] {2130903198, 2130903893, 2130903933};
	public static final int[] ID_ARRAY_70 = new int[] {16843277, 2130903331, 2130903332, 2130903333, 2130903334, 2130903797, 2130903867, 2130904214, 2130904215, 2130904216};
	public static final int[] ID_ARRAY_71 = new int[] {16843191, 16843192, 16843193, 16843194, 2130903532, 2130903543, 2130903544, 2130903551, 2130903552, 2130903556};
	public static final int[] ID_ARRAY_72 = new int[] {16843237, 2130903191, 2130903200, 2130903202, 2130903203, 2130903204, 2130903877, 2130903895, 2130903898, 2130904004, 2130904010, 2130904011};
	/**
	 * Has the same two values as ID_ARRAY_75, and its last value, 2130904190, is the sole element
	 * of ID_ARRAY_117. The three are separate objects, so they must be compared by content, not
	 * with ==.
	 */
	public static final int[] ID_ARRAY_73 = new int[] {2130903179, 2130904190};
	public static final int[] ID_ARRAY_74 = new int[] {2130903347, 2130903349, 2130903350, 2130903352};
	public static final int[] ID_ARRAY_75 = new int[] {2130903179, 2130904190};
	/**
	 * This adjacent pair, 2130903895 and 2130903898, also sits side by side inside ID_ARRAY_23,
	 * ID_ARRAY_26, ID_ARRAY_45, ID_ARRAY_68, ID_ARRAY_72, ID_ARRAY_93, ID_ARRAY_107 and
	 * ID_ARRAY_122. In each of those it directly follows the values below it, as the ascending
	 * order requires.
	 */
	public static final int[] ID_ARRAY_76 = new int[] {2130903895, 2130903898};
	/**
	 * Differs from ID_ARRAY_78 only in its first value: 16843958 here against 16842804 there. The
	 * shared 16844159 and 2130903640 sit at positions 1 and 2 in both arrays.
	 */
	public static final int[] ID_ARRAY_77 = new int[] {16843958, 16844159, 2130903640};
	public static final int[] ID_ARRAY_78 = new int[] {16842804, 16844159, 2130903640};
	public static final int[] ID_ARRAY_79 = new int[] {2130903234, 2130903558};
	public static final int[] ID_ARRAY_80 = new int[] {2130903791, 2130904017, 2130904140};
	public static final int[] ID_ARRAY_81 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] ID_ARRAY_82 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903054, 2130903074, 2130903076, 2130903089, 2130903284, 2130903500, 2130903501, 2130903799, 2130903923, 2130904158};
	public static final int[] ID_ARRAY_83 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903859, 2130904012};
	public static final int[] ID_ARRAY_84 = new int[] {2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766};
	public static final int[] ID_ARRAY_85 = new int[] {2130903092, 2130903357, 2130903781, 2130903783, 2130903824, 2130904172};
	public static final int[] ID_ARRAY_86 = new int[] {2130903801, 2130903804};
	public static final int[] ID_ARRAY_87 = new int[] {2130903095, 2130903320, 2130903572, 2130903767, 2130903782, 2130903927};
	public static final int[] ID_ARRAY_88 = new int[] {2130903335, 2130903573};
	public static final int[] ID_ARRAY_89 = new int[] {2130904076, 2130904077, 2130904078};
	public static final int[] ID_ARRAY_90 = new int[] {16843093, 16843097, 16843173, 2130903678, 2130903895};
	public static final int[] ID_ARRAY_91 = new int[] {2130903116, 2130903377, 2130903530, 2130903531, 2130903536, 2130903537, 2130903540, 2130903541, 2130903542, 2130903554, 2130903555, 2130903556, 2130903563, 2130903723};
	public static final int[] ID_ARRAY_92 = new int[] {2130903475, 2130903724};
	public static final int[] ID_ARRAY_93 = new int[] {16842964, 16842973, 16843039, 2130903377, 2130903475, 2130903531, 2130903533, 2130903535, 2130903536, 2130903537, 2130903538, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903553, 2130903556, 2130903723, 2130903895, 2130903898, 2130904013, 2130904014};
	public static final int[] ID_ARRAY_94 = new int[] {2130903230, 2130904075};
	public static final int[] ID_ARRAY_95 = new int[] {2130903354, 2130903355, 2130903356, 2130903639, 2130903712, 2130903719, 2130903787, 2130903795, 2130903805, 2130904159, 2130904160, 2130904161};
	public static final int[] ID_ARRAY_96 = new int[] {16843126, 16843465, 2130903806};
	public static final int[] ID_ARRAY_97 = new int[] {2130904001};
	public static final int[] ID_ARRAY_98 = new int[] {16842972, 16843551, 2130903611, 2130903782, 2130904196};
	public static final int[] ID_ARRAY_99 = new int[] {2130903705};
	public static final int[] ID_ARRAY_100 = new int[] {2130903758, 2130904192};
	public static final int[] ID_ARRAY_101 = new int[] {2130903808, 2130903814};
	public static final int[] ID_ARRAY_102 = new int[] {16842948, 16842987, 16842993, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903574, 2130903876, 2130903945, 2130903985};
	public static final int[] ID_ARRAY_103 = new int[] {2130903516};
	public static final int[] ID_ARRAY_104 = new int[] {2130903137};
	public static final int[] ID_ARRAY_105 = new int[] {16842970, 16843039, 16843296, 16843364, 2130903236, 2130903277, 2130903336, 2130903471, 2130903502, 2130903571, 2130903863, 2130903864, 2130903886, 2130903887, 2130904015, 2130904042, 2130904197};
	/**
	 * Ten upper-band values in two runs, 2130903302 to 2130903306 and 2130903308 to 2130903312.
	 * The missing 2130903307 appears in ID_ARRAY_68, so the positions after the gap are one less
	 * than value minus 2130903302: 2130903308 is at position 5.
	 */
	public static final int[] ID_ARRAY_106 = new int[] {2130903302, 2130903303, 2130903304, 2130903305, 2130903306, 2130903308, 2130903309, 2130903310, 2130903311, 2130903312};
	public static final int[] ID_ARRAY_107 = new int[] {2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903895, 2130903898, 2130904010, 2130904011};
	public static final int[] ID_ARRAY_108 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130903473, 2130903474, 2130903561, 2130903562, 2130904112, 2130904113, 2130904114, 2130904115, 2130904116, 2130904120, 2130904121, 2130904122, 2130904126, 2130904163, 2130904164, 2130904165, 2130904167};
	public static final int[] ID_ARRAY_109 = new int[] {2130903936, 2130903937, 2130903938};
	public static final int[] ID_ARRAY_110 = new int[] {16843039, 2130903075, 2130903093, 2130903113, 2130903116, 2130903117, 2130903377, 2130903713};
	public static final int[] ID_ARRAY_111 = new int[] {16842930, 16843126, 16843131, 16843362, 2130903854};
	public static final int[] ID_ARRAY_112 = new int[] {16842960, 2130903282};
	public static final int[] ID_ARRAY_113 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ID_ARRAY_114 = new int[] {16843161};
	public static final int[] ID_ARRAY_115 = new int[] {2130903337};
	public static final int[] ID_ARRAY_116 = new int[] {16843044, 16843045, 16843074, 2130903928, 2130903949, 2130904043, 2130904044, 2130904046, 2130904117, 2130904118, 2130904119, 2130904162, 2130904169, 2130904170};
	public static final int[] ID_ARRAY_117 = new int[] {2130904190};
	public static final int[] ID_ARRAY_118 = new int[] {16842754, 16842994, 16843087};
	/**
	 * Holds 26 values in three runs, skipping 2130904060 and 2130904071. Worked example:
	 * 2130904061 is at position 13, one less than the 14 obtained from subtracting the first
	 * value, 2130904047. After the second gap, 2130904072 is at position 23, two less than a
	 * gap-free count.
	 */
	public static final int[] ID_ARRAY_119 = new int[] {2130904047, 2130904048, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059, 2130904061, 2130904062, 2130904063, 2130904064, 2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904072, 2130904073, 2130904074};
	public static final int[] ID_ARRAY_120 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903454, 2130903464, 2130904079, 2130904107};
	public static final int[] ID_ARRAY_121 = new int[] {2130904105};
	public static final int[] ID_ARRAY_122 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903400, 2130903477, 2130903478, 2130903479, 2130903480, 2130903485, 2130903486, 2130903487, 2130903488, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903848, 2130903849, 2130903850, 2130903856, 2130903857, 2130903858, 2130903895, 2130903898, 2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904038, 2130904039, 2130904040};
	public static final int[] ID_ARRAY_123 = new int[] {16842804, 2130903388, 2130903389};
	public static final int[] ID_ARRAY_124 = new int[] {16842927, 16843072, 2130903173, 2130903244, 2130903245, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903659, 2130903660, 2130903714, 2130903723, 2130903789, 2130903790, 2130903854, 2130904016, 2130904018, 2130904019, 2130904139, 2130904143, 2130904144, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150};
	public static final int[] ID_ARRAY_125 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116};
	/**
	 * Eleven lower-band values only. It shares its 16843552 to 16843560 run with ID_ARRAY_55 and
	 * ID_ARRAY_56, but because the leading values differ it starts at position 0 here rather than
	 * at position 1.
	 */
	public static final int[] ID_ARRAY_126 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
	public static final int[] ID_ARRAY_127 = new int[] {16842960, 2130903106, 2130903279, 2130903280, 2130903370, 2130903573, 2130903779, 2130903824, 2130903986, 2130904171, 2130904173};
	public static final int[] ID_ARRAY_128 = new int[] {2130903282, 2130903872, 2130903873, 2130903874, 2130903875};
	public static final int[] ID_ARRAY_129 = new int[] {16842752, 16842970, 2130903810, 2130903813, 2130904109};
	public static final int[] ID_ARRAY_130 = new int[] {16842964, 2130903116, 2130903117};
	/**
	 * This value, 16842948, is also the first element of ID_ARRAY_35, ID_ARRAY_36, ID_ARRAY_38,
	 * ID_ARRAY_60 and ID_ARRAY_102, and the second element of ID_ARRAY_61, after 16842927. A
	 * reader looking for it has to search each array separately.
	 */
	public static final int[] ID_ARRAY_131 = new int[] {16842948};
	/**
	 * The last array, holding three lower-band values in ascending order. Nothing in the class
	 * counts or lists the arrays, so appending one after this needs no change elsewhere here. Any
	 * new array should keep the same ascending, no-repeat order.
	 */
	public static final int[] ID_ARRAY_132 = new int[] {16842960, 16842994, 16842995};
}
