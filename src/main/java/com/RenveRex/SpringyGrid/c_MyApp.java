/*
 * Runs a two-player grid game on top of the c_App framework. p_OnCreate sets up state and reads
 * saved settings, badges and scores through p_Load. p_OnUpdate then dispatches on m_GameMode to
 * the menu, the staged asset loader, level building, play, pause, game over and the options panel.
 * Drawing calls such as p_DrawImg, p_Rect, p_Oval, p_Line and p_Text do not draw; each appends a
 * 15-float record to m_sprt, and p_OnRender replays those records scaled from virtual to device
 * coordinates. p_CLS2D empties the list, so every frame must start with it (directly or via
 * p_DoBG). Keyboard, joystick, on-screen pad and key-letter input all meet in p_PlayKey through
 * the shared m_but array.
 */
package com.RenveRex.SpringyGrid;

/**
 * Holds all game, menu and input state in fields that many methods read and write in turn, so a
 * field's meaning can depend on the current m_GameMode. It also receives the completion of the GET
 * request it starts.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_TotalWords;
	int m_wlb;
	int m_KeyPadMouse;
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	int m_MenuSelect;
	float m_MenuScrollAim;
	/**
	 * Response body of the last GET sent by p_GetURL; it reads "N/A" until p_OnHttpRequestComplete
	 * replaces it.
	 */
	String m_URLData;
	/**
	 * Request sent by p_GetURL; the completion callback ignores any request that is not this
	 * object.
	 */
	c_HttpRequest m_get_req;
	int m_GotURL;
	/**
	 * Mode read by p_OnUpdate: 1 menu, 2 record the finished game and return to 1, 4
	 * quit-confirmation screen, 5 reload wait, 10 playing, 11 build a level and then switch to 10.
	 */
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	/**
	 * Asset scale multiplier of 1, 2 or 4, chosen from the device size; m_J_RetinaD below is its
	 * reciprocal, which keeps on-screen sizes unchanged when larger images are loaded.
	 */
	int m_J_Retina;
	float m_J_RetinaD;
	/**
	 * Image slots indexed by number; slot i has three ints in m_imgd at i*3, i*3+1 and i*3+2
	 * holding width, height and frame count.
	 */
	c_Image[] m_img;
	int[] m_imgd;
	int m_J_Font;
	int m_J_Loader;
	int m_GameType;
	int m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	int[] m_BadgeGet;
	int[] m_BadgeTick;
	/**
	 * 256 badge flags, saved as eight 32-bit words of which bit b of word w is flag w*32+b.
	 */
	boolean[] m_Badge;
	/**
	 * Virtual button states read by p_PlayKey. A key letter in g_iCadeControls mode sets 2 until
	 * its release letter sets 0. The on-screen pad sets 1, and p_OnUpdate clears any 1 on the next
	 * update.
	 */
	int[] m_but;
	/**
	 * 25 persisted settings. Index 5 is the sound mode, 10 and 11 the on-screen pad position, 12
	 * the pad scale in tenths, and 14 the overscan.
	 */
	int[] m_Set;
	/**
	 * Top-10 scores for level g sit at g*10..g*10+9. The entry 1000 higher at 1000+g*10 holds the
	 * level status: 1 means completed, 0 untried, and a negative value counts failed attempts.
	 */
	int[] m_High;
	int m_m;
	int m_d;
	/**
	 * Audio channel numbers 0..32; p_PlaySFX rotates through the first 24.
	 */
	int[] m_chan;
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	/**
	 * Device pixels per virtual unit, recomputed each p_OnRender and used by p_OnUpdate to map the
	 * pointer back into virtual coordinates.
	 */
	float m_scaleX;
	float m_scaleY;
	int m_r;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 when it is taller.
	 */
	int m_Orientation;
	/**
	 * Index of the next free float in m_sprt; it is always a multiple of 15, and m_sprt's 37500
	 * floats hold at most 2500 records.
	 */
	int m_sprtup;
	float[] m_sprt;
	int m_a;
	int m_BankLoader;
	c_DataBuffer m_BankFile;
	int m_BankLoaded;
	int m_e;
	int[] m_WordBank;
	int m_wlbyte;
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	/**
	 * Pointer position in virtual coordinates; m_mwx and m_mwy keep the previous update's values.
	 */
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	/**
	 * Ten touch slots (down flag, x, y) tested by the p_MouseIn family; p_OnUpdate resets them
	 * each update to 0 and -3717.
	 */
	int[] m_td;
	int[] m_tx;
	int[] m_ty;
	/**
	 * Mouse debounce flag: actions that need it to be 0 are ignored until it is cleared. m_kdis is
	 * the keyboard equivalent and is cleared only once no tracked action is held.
	 */
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;	//Credits open
	int m_OptionsOn;	//Options open
	int m_BadgesOn;
	/**
	 * Background colour targets; m_bgr, m_bgg and m_bgb ease toward them in p_DoBG.
	 */
	float m_bgraim;
	float m_bggaim;
	float m_bgbaim;
	float m_bgr;
	float m_bgg;
	float m_bgb;
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	float m_BadgesIn;
	float m_BarWide;
	int m_MenuTap;
	float m_dx;
	int m_CogOpt;
	c_Sound[] m_sfx;
	int m_LChan;
	int m_g;
	int m_t;
	int m_s;
	int m_l;
	float m_MenuAccel;
	float m_MenuScroll;
	int m_y;
	int m_x;
	float m_CogSpin;
	int m_mcx;
	int m_mcy;
	int m_u;
	float m_cx;
	float m_cy;
	float m_dy;
	int m_h;
	int m_q;
	/**
	 * Per-game player data. Slots 1/2 hold player one's target column/row, 3/4 the drawn position,
	 * 5 the hop timer, 6 the state (0 active, 1 falling, 2 finished) and 9 the input latch. Slots
	 * 11-19 mirror these for player two. Slot 20 is scroll speed, 21 its cap, 48/49 and 58/59
	 * screen positions, 55/56 end counters and 89 the finish row. The menu reuses 21 and 22 for
	 * key repeat.
	 */
	float[] m_plr;
	int m_BadgeSel;
	float m_credscrA;
	int m_credscrB;
	int m_Score;
	int m_EndReason;
	int m_wr;
	float m_scrx;
	float m_aimx;
	float m_scry;
	float m_aimy;
	int m_MostStars;
	/**
	 * Ten floats per star: 0 frame, 1 x, 2 y, 3 speed and alpha, 5 rotation, 6 spin per frame.
	 */
	float[] m_Star;
	int m_i;
	/**
	 * Ten floats per cell, 20 cells per row, cell (x,y) at (y*20+x)*10. Slot 0 is the tile frame,
	 * 1 the pickup flag, 2 the hazard pattern, 3 the hazard phase in degrees and 4 the phase step
	 * per frame.
	 */
	float[] m_grid;
	int m_b;
	int m_MostParticles;
	/**
	 * Ten floats per particle: 0 kind (0 means free), 1-2 position, 3-4 velocity, 5 rotation, 6
	 * spin, 7 alpha, 8 ink colour and 9 frame or displayed number.
	 */
	float[] m_Part;
	int m_EndofGame;
	int m_ShowScore;
	int m_PausedMenu;
	int m_o;
	float m_PauseRot;
	float m_PauseRotB;
	float m_PausePulse;
	float m_PauseRotC;
	float m_PauseWave;
	/**
	 * Trail points for the pause animation as x,y pairs; the pair at 202/203 is the head written
	 * each frame.
	 */
	float[] m_PauseBit;
	String m_LastTune;
	float[] m_obj;
	int m_Ending;
	int m_c;
	int m_f;
	int m_w;
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	int m_OptionsSelect;
	int m_ToTileNum;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	
	/**
	 * Allocates every array at a fixed size, and those sizes bound the index ranges used
	 * elsewhere. m_sprt holds 2500 draw records, m_grid 500,000 cells and m_High 5000 score and
	 * status ints.
	 */
	c_MyApp()
	{
		m_TotalWords = 0;
		m_wlb = 0;
		m_KeyPadMouse = 0;
		m_J_Fullscreen = 0;
		m_FirstLoad_Jingle = 0;
		m_MenuSelect = 0;
		m_MenuScrollAim = .0f;
		m_URLData = "N/A";
		m_get_req = null;
		m_GotURL = 0;
		m_GameMode = 0;
		m_J_WW = 0;
		m_J_WH = 0;
		m_J_AX_Level = .0f;
		m_J_AY_Level = .0f;
		m_J_CLS_R = .0f;
		m_J_CLS_G = .0f;
		m_J_CLS_B = .0f;
		m_J_CLS_A = .0f;
		m_J_Retina = 0;
		m_J_RetinaD = .0f;
		m_img = new c_Image[100];
		m_imgd = new int[300];
		m_J_Font = 0;
		m_J_Loader = 0;
		m_GameType = 0;
		m_MenuIn = 0;
		m_ToSprites = 0;
		m_Paused = 0;
		m_PausedMove = 0;
		m_PausedIn = 0;
		m_n = 0;
		m_BadgeGet = new int[15];
		m_BadgeTick = new int[15];
		m_Badge = new boolean[256];
		m_but = new int[20];
		m_Set = new int[25];
		m_High = new int[5000];
		m_m = 0;
		m_d = 0;
		m_chan = new int[33];
		m_lmsr = 0;
		m_fpsr = 0;
		m_fpsra = 0;
		m_scaleX = .0f;
		m_scaleY = .0f;
		m_r = 0;
		m_Orientation = 0;
		m_sprtup = 0;
		m_sprt = new float[37500];
		m_a = 0;
		m_BankLoader = 0;
		m_BankFile = null;
		m_BankLoaded = 0;
		m_e = 0;
		m_WordBank = new int[5];
		m_wlbyte = 0;
		m_ScreenshotMode = 0;
		m_J_MusicPlaying = 0;
		m_lmsu = 0;
		m_fpsu = 0;
		m_fpsua = 0;
		m_mx = 0;
		m_mwx = 0;
		m_my = 0;
		m_mwy = 0;
		m_md = 0;
		m_mdAll = 0;
		m_mdAll2 = 0;
		m_td = new int[10];
		m_tx = new int[10];
		m_ty = new int[10];
		m_mdis = 0;
		m_mdel = 0;
		m_kdis = 0;
		m_CreditsOn = 0;
		m_OptionsOn = 0;
		m_BadgesOn = 0;
		m_bgraim = .0f;
		m_bggaim = .0f;
		m_bgbaim = .0f;
		m_bgr = .0f;
		m_bgg = .0f;
		m_bgb = .0f;
		m_J_ClipA = .0f;
		m_J_ClipB = .0f;
		m_J_ClipC = .0f;
		m_J_ClipD = .0f;
		m_J_Scale_X = .0f;
		m_J_Scale_Y = .0f;
		m_J_Rot = .0f;
		m_J_R = .0f;
		m_J_G = .0f;
		m_J_B = .0f;
		m_J_A = .0f;
		m_J_Blend = 0;
		m_BadgesIn = .0f;
		m_BarWide = .0f;
		m_MenuTap = 0;
		m_dx = .0f;
		m_CogOpt = 1;
		m_sfx = new c_Sound[100];
		m_LChan = 0;
		m_g = 0;
		m_t = 0;
		m_s = 0;
		m_l = 0;
		m_MenuAccel = .0f;
		m_MenuScroll = .0f;
		m_y = 0;
		m_x = 0;
		m_CogSpin = .0f;
		m_mcx = 0;
		m_mcy = 0;
		m_u = 0;
		m_cx = .0f;
		m_cy = .0f;
		m_dy = .0f;
		m_h = 0;
		m_q = 0;
		m_plr = new float[512];
		m_BadgeSel = 0;
		m_credscrA = .0f;
		m_credscrB = 0;
		m_Score = 0;
		m_EndReason = 0;
		m_wr = 0;
		m_scrx = .0f;
		m_aimx = .0f;
		m_scry = .0f;
		m_aimy = .0f;
		m_MostStars = 100;
		m_Star = new float[5100];
		m_i = 0;
		m_grid = new float[5000000];
		m_b = 0;
		m_MostParticles = 250;
		m_Part = new float[5100];
		m_EndofGame = 0;
		m_ShowScore = 0;
		m_PausedMenu = 0;
		m_o = 0;
		m_PauseRot = .0f;
		m_PauseRotB = .0f;
		m_PausePulse = 25.0f;
		m_PauseRotC = .0f;
		m_PauseWave = 25.0f;
		m_PauseBit = new float[512];
		m_LastTune = "";
		m_obj = new float[5100];
		m_Ending = 0;
		m_c = 0;
		m_f = 0;
		m_w = 0;
		m_OptionsIn = 0;
		m_Okdis = 0;
		m_Omdis = 0;
		m_OptionsSelect = 0;
		m_ToTileNum = 0;
		m_DPadX = 0;
		m_DPadY = 0;
		m_DPadZ = .0f;
		m_J_AX = .0f;
		m_J_AY = .0f;
		m_J_AXU = .0f;
		m_J_AYU = .0f;
	}
	/**
	 * Runs the framework's own initialiser and returns this, so construction and initialisation
	 * chain in one expression.
	 */
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	/**
	 * Sends an asynchronous GET to the URL with the data appended after "?". The flags are reset
	 * here, and p_OnHttpRequestComplete, driven by bb_asyncevent.g_UpdateAsyncEvents in
	 * p_OnUpdate, later sets m_GotURL and m_URLData.
	 */
	public final int p_GetURL(String t_URL,String t_Data)
	{
		m_URLData="N/A";
		m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	/**
	 * Loads an image strip, choosing the file by m_J_Retina and recording its pixel size per frame
	 * in m_imgd. For example, with retina 2 a call for "gfx" at 28x28 loads "gfx-hd.png" with
	 * 56x56 frames and stores 56, 56 and 81 frames.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// Drops the old image reference before reloading the same slot, which happens again
		// whenever p_OnRender restarts the loader after a resize.
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame font with one frame per character code. The stored width and height are
	 * the glyph advance in virtual units rather than the image size, and p_Text spaces characters
	 * by them. The slot also becomes the current font.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Chooses the asset scale from the device size, then loads the logo and font needed by the
	 * loading screen and restarts the staged loader. For example, on 1280x720 the width exceeds
	 * 1230, so retina is 4 and RetinaD 0.25, unless g_UseHDImages is 0.
	 */
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if (bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if (bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if (bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
	 	p_LoadFont(90,"fonts/shadow_editundo",7,10);
	 	m_J_Loader=1;
		return 0;
	}
	/**
	 * Parses the saved state: 25 settings plus a checksum, 8 badge words plus a checksum, then per
	 * level 10 score/status pairs plus a checksum. Each block is used only if enough fields exist,
	 * and a failed checksum resets just that block. Integer.parseInt throws on a field that is not
	 * a number.
	 */
	public final int p_Load()
	{
		String t_out = bb_app.g_LoadState();
		int t_sum = 0;
		String[] t_bits = bb_std_lang.split(t_out, "|");
		int t_fc = 0;
	
		if (bb_.g_DebugMode == 1) {
			bb_std_lang.print(t_out);	
		}
		int t_fn = 0;
		int t_fh = 0;
		int t_fb = 0;
		int t_fv = 0;
		int t_fw = 0;
		int t_fg = 0;
		// Needs at least 26 fields for the settings block; otherwise the values cleared by
		// p_OnCreate stay. The checksum weights each setting by its index, so with only m_Set[5]=1
		// set the stored sum is 5.
		if (bb_std_lang.length(t_bits) > 25) {
			for (t_fn = 0; t_fn <= 24; t_fn = t_fn + 1) {
				m_Set[t_fn] = Integer.parseInt(t_bits[t_fn].trim());
				t_sum = t_sum + m_Set[t_fn] * t_fn;
			}
			t_fc = t_fc + 25;
			t_fv = Integer.parseInt(t_bits[t_fc].trim());
			t_fc = t_fc + 1;
			if (t_sum == t_fv) {
				bb_std_lang.print("Settings Loaded");	
			}
			if (t_sum != t_fv) {
				bb_std_lang.print("Settings Checksum Invalid");	
				for (t_fn = 0; t_fn <= 24; t_fn = t_fn + 1) {
					m_Set[t_fn] = 0;
				}
				m_Set[5] = 1;
			}
		}
	
		// Raises values below their minimums after loading, whether or not a saved block was read:
		// pad position to 64, pad scale below 8 to 10, overscan below 1 to 64.
		if (m_Set[10] < 64) {
			m_Set[10] = 64;
		}
		if (m_Set[11] < 64) {
			m_Set[11] = 64;
		}
		if (m_Set[12] < 8) {
			m_Set[12] = 10;
		}
		if (m_Set[14] < 1) {
			m_Set[14] = 64;
		}
		// The saved overscan applies only when bb_.g_isOuya is 1; otherwise the setting is pinned
		// to 1 and the global overscan to 0.
		if (bb_.g_isOuya == 1) {
			bb_.g_overscan = m_Set[14];
		}
		if (bb_.g_isOuya == 0) {
			m_Set[14] = 1;
			bb_.g_overscan = 0.0f;
		}
		if (bb_std_lang.length(t_bits) > t_fc + 8) {
			t_sum = 0;
			for (t_fw = 0; t_fw <= 7; t_fw = t_fw + 1) {
				t_fv = Integer.parseInt(t_bits[t_fc + t_fw].trim());
				for (t_fb = 0; t_fb <= 31; t_fb = t_fb + 1) {
					// Bit fb of word fw becomes badge fw*32+fb; p_Save packs the same layout.
					m_Badge[t_fw * 32 + t_fb] = (((t_fv >> t_fb) & 1) != 0);
				}
				t_sum = t_sum + t_fv;
			}
			t_fc = t_fc + 8;
			t_fv = Integer.parseInt(t_bits[t_fc].trim());
			t_fc = t_fc + 1;
			if (t_sum == t_fv) {
				bb_std_lang.print("Badges Loaded");	
			}
			if (t_sum != t_fv) {
				bb_std_lang.print("Badge Checksum Invalid");	
				for (t_fb = 0; t_fb <= 255; t_fb = t_fb + 1) {
					m_Badge[t_fb] = false;
				}
			}
		}
		// Reads up to 100 level groups of 21 fields each. Score h is weighted h+4 and status h is
		// weighted g+h+3 in the group checksum, and a mismatch zeroes only that group's scores and
		// statuses.
		for (t_fg = 0; t_fg <= 99; t_fg = t_fg + 1) {
			if (bb_std_lang.length(t_bits) > t_fc + 20) {
				t_sum = 0;
				for (t_fh = 0; t_fh <= 9; t_fh = t_fh + 1) {
					m_High[t_fg * 10 + t_fh] = Integer.parseInt(t_bits[t_fh * 2 + t_fc].trim());
					t_sum = t_sum + m_High[t_fg * 10 + t_fh] * (t_fh + 4);
					m_High[t_fg * 10 + t_fh + 1000] = Integer.parseInt(t_bits[t_fh * 2 + t_fc + 1].trim());
					t_sum = t_sum + m_High[t_fg * 10 + t_fh + 1000] * (t_fg + t_fh + 3);
				}
				// The field cursor advances only after a group is read, so groups are consumed in
				// order, and once one group is incomplete every later group is skipped too.
				t_fc = t_fc + 20;
				t_fv = Integer.parseInt(t_bits[t_fc].trim());
				t_fc = t_fc + 1;
				if (t_sum != t_fv) {
					for (t_fh = 0; t_fh <= 9; t_fh = t_fh + 1) {
						m_High[t_fg * 10 + t_fh] = 0;
						m_High[t_fg * 10 + t_fh + 1000] = 0;
					}
				}
			}
	
		}
		m_m = 0;
		m_d = 0;
		// Finds the last level whose status is completed (1) or failed more than twice (below -2)
		// and selects the level after it. For example, if levels 0 to 4 are completed, m_m ends at
		// 5, the selection is 5 and the scroll aim is -160.
		while (m_d <= 100) {
			if (m_High[m_d * 10 + 0 + 1000] < -2 || m_High[m_d * 10 + 0 + 1000] == 1) {
				m_m = m_d + 1;
			}
			m_d = m_d + 1;
		}
		m_MenuSelect = m_m;
		m_MenuScrollAim = -((float)(m_m) * 32.0f);
		bb_std_lang.print("Highscores Loaded");	
		return 0;
	}
	/**
	 * Sets defaults, optionally sends the hello request, fixes the update rate, picks the asset
	 * scale via p_Reload, then clears badges, buttons, settings and scores before p_Load fills in
	 * whatever was saved. Clearing must come first because p_Load leaves anything it cannot read
	 * untouched.
	 */
	@Override
	public final int p_OnCreate()
	{
		m_TotalWords=0;
		m_wlb=0;
		if (bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_MenuSelect=1;
		m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
		if (bb_.g_J_On_Allow==1){
			p_GetURL("http://games.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
	 	m_MenuIn=-32;
	 	m_ToSprites=50;
	 	m_Paused=0;
	 	m_PausedMove=-1;
	 	m_PausedIn=-64;
		for(m_n=0;m_n<=14;m_n+=1){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
		}
		// Clears only the first 128 of the 256 badge flags; p_Load may overwrite all 256.
		for(m_n=0;m_n<=127;m_n+=1){
			m_Badge[m_n]=false;
		}
		for(m_n=0;m_n<=18;m_n+=1){
			m_but[m_n]=0;
		}
		for(m_n=0;m_n<=24;m_n+=1){
			m_Set[m_n]=0;
		}
		m_Set[5]=1;
		// Clears indices 0..1000, so it covers all score slots and only the first status entry;
		// the other status entries keep the zeros set by the constructor.
		for(m_n=0;m_n<=1000;m_n+=1){
			m_High[m_n]=0;
		}
	
		p_Load();
		for(m_n=0;m_n<=32;m_n+=1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	/**
	 * Measures frame rate and clears the screen by drawing a rectangle slightly larger than the
	 * device. It then recomputes a uniform virtual-to-device scale and replays every queued draw
	 * record. A change in device size restarts the asset loader.
	 */
	@Override
	public final int p_OnRender()
	{
		if (bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=(int)(1000.0f / ((float)(bb_app.g_Millisecs())-(float)(m_lmsr)));
		}
		// Keeps a running average weighted 9 to 1, so a jump from 30 to 60 fps moves the shown
		// value to 33 and then about 36.
		m_fpsra=(int)((m_fpsra * 9 + m_fpsr) / 10.0f);
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if (m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if (m_J_WW==1920 && m_J_WH!=1080){
		}
		float t_multi = 1.0f;
		// In portrait the virtual size is multiplied by 1.5, so a taller screen shows a larger
		// virtual area.
		if (bb_app.g_DeviceHeight() > bb_app.g_DeviceWidth()) {
			t_multi = 1.5f;	
		}
		// Compares scales with the overscan border removed, to find which axis limits the fit.
		m_scaleX = (bb_app.g_DeviceWidth() - bb_.g_overscan * 2.0f) / (bb_.g_rawscrw * t_multi);
		m_scaleY = (bb_app.g_DeviceHeight() - bb_.g_overscan * 2.0f) / (bb_.g_rawscrh * t_multi);
		float t_rscaleX = (float)(bb_app.g_DeviceWidth()) / (bb_.g_rawscrw * t_multi);
		float t_rscaleY = (float)(bb_app.g_DeviceHeight()) / (bb_.g_rawscrh * t_multi);
	
		m_r = 1;
		// The absolute-distance test is replaced by the two comparisons below whenever the scales
		// differ; the smaller scale always wins so that both axes fit.
		if (bb_math.g_Abs2(m_scaleY - 1.0f) < bb_math.g_Abs2(m_scaleX - 1.0f)) {
			m_r = 2;
		}
		if (m_scaleX > m_scaleY) {
			m_r = 1;
		}
		if (m_scaleY > m_scaleX) {
			m_r = 2;	
		}
	
		// Extends the other virtual dimension to fill the device. For example, a 1000x500 device
		// with a 400x300 virtual size gives scales 2.5 and 1.667, so Y wins and the virtual screen
		// becomes 600x300.
		if (m_r == 2) {
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw = (float)(bb_app.g_DeviceWidth()) / t_rscaleX;
			bb_.g_jscrh = (float)(bb_app.g_DeviceHeight()) / t_rscaleX;
		}
		if (m_r == 1) {
			m_scaleY=m_scaleX;
			bb_.g_jscrw = (float)(bb_app.g_DeviceWidth()) / t_rscaleX;
			bb_.g_jscrh = (float)(bb_app.g_DeviceHeight()) / t_rscaleX;
		}
	
		m_Orientation = 1;
		if (bb_.g_jscrh > bb_.g_jscrw) {
			m_Orientation = 0;
		}
	
		// Vertical overscan offset is the horizontal one scaled by the aspect ratio.
		float t_o2 = bb_.g_overscan * ((float)(bb_app.g_DeviceHeight()) / (float)(bb_app.g_DeviceWidth()));
		if (m_sprtup > 0) {
			int t_fn = 0;
			// Each sprite entry is 15 floats; the first holds an image index or a shape marker.
			for (t_fn = 0; t_fn <= m_sprtup - 15; t_fn = t_fn + 15) {
				// Applies each record's alpha and colour before its kind is inspected.
				bb_graphics.g_SetAlpha(m_sprt[t_fn + 7]);
				bb_graphics.g_SetColor(m_sprt[t_fn + 10], m_sprt[t_fn + 11], m_sprt[t_fn + 12]);
				float t_kind = m_sprt[t_fn];
				// Negative markers -3717, -3716 and -3715 select rectangle, ellipse and line.
				// These shapes ignore the stored rotation, and for a line slots 4 and 5 are the
				// second point rather than a size.
				if (t_kind == -3717.0f) {
					bb_graphics.g_DrawRect(m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 4] * m_scaleX, m_sprt[t_fn + 5] * m_scaleY);
				} else {
					if (t_kind == -3716.0f) {
						bb_graphics.g_DrawEllipse(m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 4] * m_scaleX, m_sprt[t_fn + 5] * m_scaleY);
					} else {
						if (t_kind == -3715.0f) {
							bb_graphics.g_DrawLine(m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 4] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 5] * m_scaleY + t_o2);
						} else {
							// Other records are image draws; a negative index or an empty slot is
							// skipped. Sizes are multiplied by RetinaD so that an image loaded at
							// retina 2 with twice the pixels appears at the same size.
							if (m_sprt[t_fn] > -1.0f && m_img[(int)(m_sprt[t_fn])] != null) {
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[t_fn])], m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 3], m_sprt[t_fn + 4] * m_scaleX * m_J_RetinaD, m_sprt[t_fn + 5] * m_scaleY * m_J_RetinaD, (int)(m_sprt[t_fn + 6]));
							}
						}
					}
				}
			}
		}
		// Leaves alpha at 0.5 and white colour as the graphics state after the replay.
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Argument 1 enables keyboard character input for g_iCadeControls mode and drains any queued
	 * characters so stale letters are not read as presses. Argument 0 disables it and clears
	 * button slots 0..18.
	 */
	public final int p_iCade(int t_fn){
		  if (t_fn==1){
		    bb_input.g_EnableKeyboard();
		    bb_.g_iCadeControls=1;
		    //Go until no key and clear buffer.
		    do{
		      m_a = bb_input.g_GetChar();
		    }while(m_a!=0);
		  }
		  if (t_fn==0){
		    bb_input.g_DisableKeyboard();
		    bb_.g_iCadeControls=0;
		    for(int t_fr=0;t_fr<=18;t_fr=t_fr+1){
		      m_but[t_fr]=0;
		    }
		  }
		return 0;
	}
	/**
	 * Writes the format p_Load reads: settings with their index-weighted checksum, badge words
	 * with their sum, then per level interleaved score/status pairs and a checksum. Badge word bit
	 * 31 makes the int negative, and String.valueOf and Integer.parseInt round-trip the sign. This
	 * writes 105 groups while p_Load reads at most 100.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
				t_fv+=(m_Badge[t_fw*32+t_fb] ? 1 : 0)<<t_fb;
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Builds the long score section on a string stack joined once, instead of concatenating
		// strings inside the loop.
		c_StringStack t_buf=(new c_StringStack()).m_StringStack_new2();
		for(int t_fg=0;t_fg<=104;t_fg=t_fg+1){
			for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh+1000]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh+1000]*(t_fg+t_fh+3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
		String t_result=t_buf.p_Join("");
		t_out=t_out+t_result;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * Turns off key-letter input, opens the pause overlay fully when in play (mode above 9) or
	 * clears it otherwise, drops the update rate to 5 and saves. PausedIn at half the virtual
	 * height is the overlay's fully open position.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Applies the same pause rule as p_OnSuspend, so play resumes paused, and restores 60 updates
	 * per second.
	 */
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_BankLoad(){
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * A negative controller index yields 0, which is how p_PlayKey's keyboard-only path reads no
	 * stick.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		float t_fout=0.0f;
		if(t_fController>-1){
			t_fout=bb_input.g_JoyY(t_fStick,t_fController);
		}
		return t_fout;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		float t_fout=0.0f;
		if(t_fController>-1){
			t_fout=bb_input.g_JoyX(t_fStick,t_fController);
		}
		return t_fout;
	}
	/**
	 * Returns 1 when action t_fn is held on controller t_fController, by checking its keys,
	 * joystick button, stick past 0.4 (only when t_fAllowStick is 1) or virtual button. Index -1
	 * checks keys and virtual buttons only. In g_iCadeControls mode each action drops its second
	 * key and the stick. Codes with no branch, such as 16 and 17, return 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_fout=0;
		//Change fAllowStick to 0 for dont allow stick with menu etc
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					// && binds tighter than ||, so the stick test counts only when t_fAllowStick
					// is 1 while the other inputs count regardless.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || (p_StickY(0,t_fController)<-0.4f) && t_fAllowStick==1 || m_but[0]!=0){
						t_fout=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || (p_StickX(0,t_fController)<-0.4f) && t_fAllowStick==1 || m_but[3]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || (p_StickX(0,t_fController)>0.4f) && t_fAllowStick==1 || m_but[5]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || (p_StickY(0,t_fController)>0.4f) && t_fAllowStick==1 || m_but[8]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_fout=1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_fout=1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_fout=1;
														}
													}else{
														// Action 98 exists only in this branch, so with
														// g_iCadeControls set or with controller -1 it
														// always returns 0. Where g_isOuya is 1, action 98
														// accepts joystick button 6 while 99 also accepts
														// button 7.
														if(t_fn==98){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_fout=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || (m_but[19])!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		t_fout=1;
																	}
																}
															}
														}else{
															if(t_fn==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		t_fout=1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || (m_but[19])!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																			t_fout=1;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_fout=1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_fout=1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_fout=1;
														}
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_fout=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(t_fController==-1){
			//If joy controller is out of range then just keyboard is on.
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													t_fout=1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														t_fout=1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															t_fout=1;
														}
													}else{
														if(t_fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_fout=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	// Returns the raw virtual button value, which can be
																	// 2 as well as 1.
																	t_fout=m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==13){
												t_fout=m_but[13];
											}else{
												if(t_fn==14){
													t_fout=m_but[14];
												}else{
													if(t_fn==15){
														t_fout=m_but[15];
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_fout=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Adds the results for controllers 0..3 and returns a count, not a flag. Keyboard keys are
	 * checked in each of the four calls, so one held key returns 4; callers only test against 0.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Default draw state: unscaled, unrotated, white, opaque, blend 1.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a new frame of draw records. It resets the clip to the virtual screen, sets the clear
	 * colour unless red is -3717 or below, resets the draw state and empties the sprite list.
	 * Without this call each frame, records pile up until the 2500-record cap silently drops new
	 * draws.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		//a red value of -3717 or below keeps the current clear colour
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		this.m_sprtup=0;
		return 0;
	}
    /**
     * Eases the background colour one eighth of the way toward its targets each call. For example,
     * from 0 toward 80 it goes 10, then 18.75. A value of -123 keeps the current target, alpha
     * -123 means 1, and alpha is clamped to 0..1 before p_CLS2D.
     */
    public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
        if(t_fr>-123){
            m_bgraim=t_fr;
        }
        if(t_fg>-123){
            m_bggaim=t_fg;
        }
        if(t_fb>-123){
            m_bgbaim=t_fb;
        }
        m_bgr-=(m_bgr-m_bgraim)/8.0f;
        m_bgg-=(m_bgg-m_bggaim)/8.0f;
        m_bgb-=(m_bgb-m_bgbaim)/8.0f;
        if(t_fa==-123.0f){
            t_fa=1.0f;
        }
        if(t_fa<0.0f){
            t_fa=0.0f;
        }
        float t_fa2=(t_fa>1.0f ? 1.0f : t_fa);
        p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa2);
        return 0;
    }
    /**
     * One value scales both axes; passing -3717 as the second value keeps the scale uniform.
     */
    public final int p_SetSize(float t_fx,float t_fy){
        m_J_Scale_X=t_fx;
        m_J_Scale_Y=t_fx;
        if(t_fy>-3717.0f){
            m_J_Scale_Y=t_fy;
        }
        return 0;
    }
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;
        return 0;
    }
    /**
     * Queues an image draw record: 0 image slot, 1 x, 2 y, 3 rotation, 4-5 scale, 6 frame, 7
     * alpha, 10-12 colour, 13 blend; slots 8, 9 and 14 are not written. Records start at or below
     * 37485 so the last one ends at index 37499; any further draws in the frame are dropped.
     */
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        if(m_sprtup<=37485){
            m_sprt[m_sprtup]=t_fi;
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=t_ff;
            m_sprt[m_sprtup+4]=m_J_Scale_X;
            m_sprt[m_sprtup+5]=m_J_Scale_Y;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=m_J_Blend;
            m_sprtup+=15;
        }
        return 0;
    }
    /**
     * Colour components are on a 0..255 scale; an alpha of -3717 or below keeps the current alpha.
     */
    public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        if(t_fa>-3717.0f){
            m_J_A=t_fa;
        }
        return 0;
    }
    /**
     * Same record layout as p_DrawImg, with kind -3717, frame 0 and slots 4-5 holding width and
     * height instead of scale.
     */
    public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
        if(m_sprtup<=37485){
            m_sprt[m_sprtup]=-3717.0f;
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_fw;
            m_sprt[m_sprtup+5]=t_fh;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=m_J_Blend;
            m_sprtup+=15;
        }
        return 0;
    }
    /**
     * Returns 1 if any active touch lies strictly inside the rectangle whose top-left corner is
     * (fx, fy); points on the edges miss.
     */
    public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy && m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
                t_fo=1;
            }
        }
        return t_fo;
    }
    /**
     * Plays only when the sound mode is 1 or 2 and the sound is loaded. Channels rotate 1, 2 … 23,
     * 0, and whatever still plays on the chosen channel is stopped first, so a burst of more than
     * 24 sounds cuts off the oldest.
     */
    public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
        if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
            m_LChan=(m_LChan+1)%24;
            if(m_LChan<0){
                m_LChan=0;
            }
            if(m_LChan>31){
                m_LChan=0;
            }
            bb_audio.g_StopChannel(m_chan[m_LChan]);
            bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
            bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
            bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
            bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
        }
        return 0;
    }
    /**
     * Same touch test as p_MouseIn but with (fx, fy) as the rectangle's centre.
     */
    public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
                t_fo=1;
            }
        }
        return t_fo;
    }
    /**
     * Right-aligns a number to t_fd characters by prefixing t_fd+1 copies of the pad string and
     * keeping the last t_fd characters. For example, p_rstr(42,8,"0") builds "00000000042" and
     * returns "00000042". Longer numbers lose leading digits, so 123456789 becomes "23456789".
     */
    public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
        String t_fout=t_ftxt;
        for(int t_fm=1;t_fm<=t_fd;t_fm=t_fm+1){
            t_fout+=t_ftxt;
        }
        t_fout+=String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout,-t_fd);
    }
    /**
     * Draws a string glyph by glyph as font frames, where frame is character code minus 32. t_fc
     * 0, 1 or 2 makes x the left, centre or right edge; t_fcy 0, 1 or 2 shifts down half a line,
     * keeps y as the centre, or shifts up half a line. A leading space is added, "¬" followed by a
     * letter draws an icon frame, and backslash followed by n starts a new line.
     */
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
        String t_spaced=" "+t_ftxt;
        int t_fl=0;
        int t_fwt=0;
        // The width pass stops one character before the end of t_spaced, so it measures the added space
        // plus all but the last character of the text.
        for(int t_fn=0;t_fn<=t_spaced.length()-2;t_fn=t_fn+1){
            int t_fv=t_spaced.charAt(t_fn)-32;
            float t_fw=.0f;
            // Code 140 is the "¬" character (172 minus 32); it and the letter after it count as
            // one glyph 2 units wider.
            if(t_fv==140){
                t_fn+=1;
                t_fw=2.0f;
            }
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            t_fwt=(int)((float)(t_fwt)+((float)(m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
        }
        t_fcy-=1.0f;
        // Offsets the start against the text direction by t_fc halves of the width, then across it
        // by (t_fcy-1) halves of the line height, with both axes rotated by m_J_Rot.
        float t_px=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        float t_py=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        t_px+=(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
        t_py-=(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
        float t_fsx=t_px;
        float t_fsy=t_py;
        for(int t_fn2=0;t_fn2<=t_spaced.length()-1;t_fn2=t_fn2+1){
            int t_fv2=t_spaced.charAt(t_fn2)-32;
            float t_fw2=.0f;
            // An icon escape reads the next character's raw code rather than subtracting 32, so
            // "¬J" maps to frame 96 and "¬K" to 97. When m_KeyPadMouse is 1 some icons blink to
            // frames 104, 109 or 110 for the first 200 ms of every 500 ms.
            if(t_fv2==140 && t_fn2<t_spaced.length()-1){
                t_fn2+=1;
                t_fw2=4.0f;
                t_fv2=t_spaced.charAt(t_fn2);
                if(t_fv2==74){
                    t_fv2=96;
                    if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                        t_fv2=109;
                    }
                }else{
                    if(t_fv2==75){
                        t_fv2=97;
                        if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                            t_fv2=109;
                        }
                    }else{
                        if(t_fv2==76){
                            t_fv2=98;
                            if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                t_fv2=109;
                            }
                        }else{
                            if(t_fv2==73){
                                t_fv2=99;
                                if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                    t_fv2=109;
                                }
                            }else{
                                if(t_fv2==85){
                                    t_fv2=100;
                                    t_fw2=6.0f;
                                    if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                        t_fv2=110;
                                    }
                                }else{
                                    if(t_fv2==79){
                                        t_fv2=101;
                                        t_fw2=6.0f;
                                        if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                            t_fv2=110;
                                        }
                                    }else{
                                        if(t_fv2==81){
                                            t_fv2=102;
                                        }else{
                                            if(t_fv2==69){
                                                t_fv2=103;
                                            }else{
                                                if(t_fv2==70){
                                                    t_fv2=104;
                                                }else{
                                                    if(t_fv2==87){
                                                        t_fv2=105;
                                                        if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                            t_fv2=104;
                                                        }
                                                    }else{
                                                        if(t_fv2==83){
                                                            t_fv2=106;
                                                            if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                                t_fv2=104;
                                                            }
                                                        }else{
                                                            if(t_fv2==65){
                                                                t_fv2=107;
                                                                if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                                    t_fv2=104;
                                                                }
                                                            }else{
                                                                if(t_fv2==68){
                                                                    t_fv2=108;
                                                                    if(bb_app.g_Millisecs()%500<200 && m_KeyPadMouse==1){
                                                                        t_fv2=104;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // When m_KeyPadMouse is 0 the icon moves 16 frames on, so "¬J" becomes 112; only
                // frames below 128 are drawn.
                if(m_KeyPadMouse==0){
                    t_fv2+=16;
                }
            }
            if(t_fv2==77 || t_fv2==87){
                t_fw2=2.0f;
            }
            if(t_fv2==45 || t_fv2==55){
                t_fw2=1.0f;
            }
            if(t_fv2==70 || t_fv2==73 || t_fv2==76){
                t_fw2=-3.0f;
            }
            if(t_fv2==83 || t_fv2==74 || t_fv2==75 || t_fv2==82 || t_fv2==84 || t_fv2==78 || t_fv2==90){
                t_fw2=-1.0f;
            }
            // Matches a literal backslash followed by 'n', which Java source writes as "\\n". The
            // next position restarts from the line start, moved down by the line count plus one
            // advance so that it lines up past the added leading space.
            if(t_spaced.charAt(t_fn2)=='\\' && t_fn2<t_spaced.length()-1 && t_spaced.charAt(t_fn2+1)=='n'){
                t_fn2+=1;
                t_fv2=-32;
                t_fl+=1;
                t_px=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
                t_py=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_fw2)*m_J_Scale_Y*(float)(t_fl))-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
            }
            // Frame 0, the space, is not drawn but still advances; a line break sets -32 so it
            // neither draws nor advances.
            if(t_fv2>0 && t_fv2<128){
                p_DrawImg(m_J_Font+t_plusfont,t_px,t_py,(float)(t_fv2));
            }
            if(t_fv2>-32){
                t_px+=(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
                t_py-=(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_fw2)*m_J_Scale_X);
            }
        }
        return 0;
    }
    /**
     * Stores the negated angle, which p_Text's direction maths and the recorded rotation both
     * expect.
     */
    public final int p_SetRot(float t_fr){
        m_J_Rot=-t_fr;
        return 0;
    }
    /**
     * Circular hit test whose squared radius is (w/2)²+(h/2)², so 64x64 gives 2048, a radius of
     * about 45.3; the boundary counts as a hit.
     */
    public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        float t_fda=t_fw/2.0f*(t_fw/2.0f);
        t_fda+=t_fh/2.0f*(t_fh/2.0f);
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0){
                if((float)(m_tx[t_fn]-t_fx)*(float)(m_tx[t_fn]-t_fx)+(float)(m_ty[t_fn]-t_fy)*(float)(m_ty[t_fn]-t_fy)<=t_fda){
                    t_fo=1;
                }
            }
        }
        return t_fo;
    }
    /**
     * Sets the draw colour from one of nine palette entries (any other number gives grey), scaled
     * by t_fd and clamped to 0..255; alpha is left unchanged. For example, p_Ink(2,0.5) gives
     * 127.5, 63.75 and 12.75.
     */
    public final int p_Ink(int t_fn,float t_fd){
        float t_fr;
        float t_fg;
        float t_fb;
        if(t_fn==1){
            t_fr=1.0f;
            t_fg=0.10f;
            t_fb=0.10f;
        }else if(t_fn==2){
            t_fr=1.0f;
            t_fg=0.50f;
            t_fb=0.10f;
        }else if(t_fn==3){
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=0.10f;
        }else if(t_fn==4){
            t_fr=0.10f;
            t_fg=1.0f;
            t_fb=0.10f;
        }else if(t_fn==5){
            t_fr=0.10f;
            t_fg=1.0f;
            t_fb=1.0f;
        }else if(t_fn==6){
            t_fr=0.10f;
            t_fg=0.10f;
            t_fb=1.0f;
        }else if(t_fn==7){
            t_fr=0.50f;
            t_fg=0.10f;
            t_fb=1.0f;
        }else if(t_fn==8){
            t_fr=1.0f;
            t_fg=0.10f;
            t_fb=0.50f;
        }else if(t_fn==9){
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=1.0f;
        }else{
            t_fr=0.30f;
            t_fg=0.30f;
            t_fb=0.30f;
        }
        t_fr=t_fr*t_fd*255.0f;
        t_fg=t_fg*t_fd*255.0f;
        t_fb=t_fb*t_fd*255.0f;
        if(t_fr<0.0f){
            t_fr=0.0f;
        }
        if(t_fr>255.0f){
            t_fr=255.0f;
        }
        if(t_fg<0.0f){
            t_fg=0.0f;
        }
        if(t_fg>255.0f){
            t_fg=255.0f;
        }
        if(t_fb<0.0f){
            t_fb=0.0f;
        }
        if(t_fb>255.0f){
            t_fb=255.0f;
        }
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        return 0;
    }
    /**
     * Same record layout as p_Rect with kind -3716, which p_OnRender draws as an ellipse.
     */
    public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
        if(m_sprtup<=37485){
            m_sprt[m_sprtup]=-3716.0f;
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_fw;
            m_sprt[m_sprtup+5]=t_fh;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=m_J_Blend;
            m_sprtup+=15;
        }
        return 0;
    }
    /**
     * Returns "name|detail" text for a badge; only id 0 has its own text, and every other id gets
     * the shared fallback text.
     */
    public final String p_BadgeID(int t_fn){
        String t_fstri="Odd Badge|This badge hasn't been defined!";
        if(t_fn==0){
            t_fstri="Test Badge|This is a Test Badge which has no purpose.";
        }
        return t_fstri;
    }
    public final String p_BadgeName(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
    }
    public final String p_BadgeDetail(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
    }
	/**
	 * Draws and runs the level dial menu. It handles the side bar, the high-score list, the
	 * scrolling ring of up to seven level entries with lock state, keyboard stepping with
	 * auto-repeat, and the badges/credits side panel. Tapping a selected entry or pressing a play
	 * button acts according to m_CogOpt: 0 opens options, 1 starts the level if unlocked, and 2
	 * opens the panel.
	 */
	public final int p_Menu(){
		if(m_MenuSelect>100) {m_MenuSelect = 100; m_MenuScrollAim = -m_MenuSelect * 32;}
		// After this, m_MenuIn climbs from -32 toward 0. Because (int) truncates toward zero,
		// -32+0.25 gives -31, so it rises by one per call and the menu finishes sliding in after
		// 32 calls.
		p_DoBG(20,80,20,-123);
		//Open the menu
		if (m_MenuIn<0) m_MenuIn = (int)(m_MenuIn+0.25f);
		// The bar widens as the badges panel slides in, since m_BadgesIn grows toward the virtual
		// width minus 140.
		m_BarWide = 140 + m_BadgesIn;
		//Ouya
		if (m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0) bb_std_lang.error("");//CANCEL
		// Where bb_.g_isOuya is 0, the line above passes a cancel to bb_std_lang.error. Where it
		// is 1, the back action or key 27 switches to mode 4, the confirmation screen drawn by
		// p_OuyaQuit, and sets both debounce flags so the same press is not seen there.
		if (m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1) {m_GameMode = 4; m_kdis=1; m_mdis=1;}//27 = Escape
		// A tap-selection lock lasts only while the mouse debounce is held.
		if (m_mdis==0) m_MenuTap = 0;

		//HUD
		p_ResetDraw();
		p_SetSize(3,-3717); 
		p_SetSize(1.5f,-3717); 
		p_Alpha(0.75f);
		p_SetSize(2,-3717);
		p_Alpha(0.5f);
		p_SetSize(1.5f,-3717);  
		p_Alpha(1);
		// Only the last size and alpha set above apply to this logo, which drops into place as
		// m_MenuIn reaches 0.
		p_DrawImg(98,(bb_.g_jscrw - m_BarWide) * 0.5f, 115+(m_MenuIn * 12),0);


		// Play is refused unless the dial loop finds the selected level unlocked.
		int t_Locked = 1;

		p_ResetDraw();
		// Left edge of the side bar, which slides in from the right while m_MenuIn is negative.
		m_dx = bb_.g_jscrw - m_BarWide - (m_MenuIn * 8);
		p_SetCol(255,255,255,0.2f);
		if(m_CogOpt==2) p_SetCol(255,255,255,1);
		p_Rect(m_dx-2,-128, 3, bb_.g_jscrh+128);
		p_SetCol(0,0,0,0.45f);
		if(m_CogOpt==2) p_SetCol(0,0,0,0.75f);
		p_Rect(m_dx,-128, m_BarWide+32, bb_.g_jscrh+128);
		// Touching the bar switches focus to it (m_CogOpt 2) and sets debounce, so the
		// second-touch test below cannot fire in the same frame.
		if (p_MouseIn(m_dx,-128, m_BarWide+32, bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){
			p_PlaySFX(99,1,1,0); m_CogOpt = 2;
			m_kdis = 1; m_mdis = 1;			
		}
		//Play
		int t_Play = 0;
		// The play icon is visible only while the dial has focus (m_CogOpt 1).
		p_SetCol(100,255,100,0.5f); if(m_CogOpt!=1) p_SetCol(100,255,100,0);
		p_SetSize(3,3); 
		p_DrawImg(97, bb_.g_jscrw-(m_BarWide/2), bb_.g_jscrh - 48,3);
		if (p_MouseIn_Centered(bb_.g_jscrw-(m_BarWide/2), bb_.g_jscrh - 48, 128,128)!=0 &&
			m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			t_Play = 1;
			m_CogOpt = 1;
			m_mdis = 1;
			p_PlaySFX(98,1,1,0);
		}
		// A fresh touch on the bar while it already has focus counts as play, which the dispatch
		// below turns into opening the badges panel.
		if (p_MouseIn(m_dx,-128, m_BarWide+32, bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			p_PlaySFX(99,1,1,0); m_CogOpt = 2;
			m_kdis = 1; m_mdis = 1;
			t_Play = 1;
		}
		//Highscores
		if (m_GameType>0){
			p_SetCol(255,200,100,1);
			p_SetSize(1.5f,-3717);
			// Start of the selected level's score slots in m_High.
			m_g = (m_GameType-1)*10;
		 	//Work out the highest we can display
			m_t = (int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
		 	m_s = (int)(bb_.g_jscrh-90 - (bb_.g_jscrh/2));
		 	m_l = m_s/m_t;
		 	if(m_l<1) m_l = 1;
		 	if(m_l>10) m_l = 10;
		 	String t_ftxto = "Top " + String.valueOf(m_l);
		 	if(m_l==1) t_ftxto = "Highscore";
		 	m_m = 0;
		 	while(m_m<=m_l-1){
		 		// The "\\n" here is the backslash-n pair that p_Text treats as a line break; each
		 		// score is right-aligned in 11 spaces.
		 		t_ftxto+="\\n"+p_rstr(m_High[m_g+m_m],11," ");	
		 		m_m += 1;
		 	}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<101) p_Text(20+(bb_.g_jscrw-m_BarWide-(m_MenuIn*4)), 60, t_ftxto,0,0,0);
		 	p_SetCol(200,255,100,1);
			p_SetSize(1.5f,-3717);
			m_g = (m_GameType-1)*10;
			m_g += 1000;
		 	t_ftxto = "Last " + String.valueOf(m_l);
		 	if(m_l==1) t_ftxto = "Last";
		 	m_m = 0;
		 	while(m_m<=m_l-1){
		 		t_ftxto+="\\n" + p_rstr(m_High[m_g+m_m],11," ");	
		 		m_m += 1;
		 	}
		 }
		p_ResetDraw();
		//SMOOOOOTH!!!
		if(m_MenuAccel!=0){
			// A drag impulse moves the scroll target and decays by a quarter each frame, becoming
			// 0 below 1. For example, 40 becomes 30, then 22.5, then 16.9.
			m_MenuScrollAim += m_MenuAccel;
			m_MenuAccel = m_MenuAccel * 0.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1) m_MenuAccel = 0;
		}
		// The shown scroll eases one eighth of the way toward the target and snaps once within
		// 0.5.
		if(m_MenuScrollAim!=m_MenuScroll){
			m_MenuScroll -= (m_MenuScroll-m_MenuScrollAim)/8;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<0.5f) m_MenuScroll = m_MenuScrollAim;
		}
		
		// Entries are drawn only above this index; where bb_.g_isOuya is 1 it drops to -2 so entry
		// -1, the exit, appears.
		int t_MenuExit = -1;
		// Dial centre near the bottom-left, sliding in with m_MenuIn.
		m_y = (int)(bb_.g_jscrh-64-(m_MenuIn*8));
		m_x = 38+(m_MenuIn*12);
		if(m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
			p_SetCol(255,255,255,0.25f); if(m_CogOpt==0) p_SetCol(255,255,255,0.8f);
			p_SetRot(0);
			p_SetSize(0.5f,-3717);
			p_DrawImg(85, m_x, m_y,1);

			p_ResetDraw();
			p_SetCol(255,255,255,1);
			p_SetSize(1.5f,-3717);
			// The cog spins only while it has focus; its three layers turn at 1x, -2x and 4x the
			// shared angle.
			if(m_CogOpt==0) m_CogSpin = (m_CogSpin+0.3f)%360;
			p_SetRot(m_CogSpin);
			p_DrawImg(95, m_x, m_y,8);
			p_SetRot(-m_CogSpin*2);
			p_DrawImg(95, m_x, m_y,9);
			p_SetRot(m_CogSpin*4);
			p_DrawImg(95, m_x, m_y,10);

			// Touching the cog opens options directly, without going through play.
			if (p_MouseIn_Centered(m_x,m_y,64,64)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_OptionsOn = 1;
				m_mdis = 1;
				p_PlaySFX(99,1,1,0);
				m_CogOpt = 0;
			}

			p_SetCol(255,255,255,0.25f); if(m_CogOpt==1) p_SetCol(255,255,255,0.8f);		
			p_SetSize(1.5625f,-3717); 
			p_SetRot(m_MenuScroll);
			p_DrawImg(85, m_x, m_y,3);
			// m_mcx of -1 means no drag is in progress; it resets whenever the mouse is up.
			if(m_mdAll==0) m_mcx = -1;
			// Dragging inside a 500-unit box around the dial, outside the cog, adds a quarter of
			// the x plus y movement as scroll impulse, limited to ±40. Moving more than 1 unit
			// sets both debounce flags to -1. That blocks the play tap, which needs 0, but still
			// allows tapping another entry, which needs below 1.
			if (p_MouseIn_Centered(m_x,m_y,500,500)!=0 && 
				p_MouseIn_Centered(m_x,m_y,64,64)==0 && m_mdis<1){
				if(m_mcx==-1){
					m_mcx = m_mx; m_mcy = m_my;
				}
				if(m_mcx>-1){
					m_dx = ((m_mcx - m_mx)+(m_mcy - m_my))*0.25f;
					m_MenuAccel -= m_dx;
					if(m_MenuAccel<-40) m_MenuAccel = -40;
					if(m_MenuAccel>40) m_MenuAccel = 40;
					if(bb_math.g_Abs2(m_dx)>1){
						m_mdis = -1; m_kdis = -1;
					}
					m_CogOpt = 1;
					m_mcx = m_mx; m_mcy = m_my;				
				}
			}
			//Draw the level circle
			int t_topmen = bb_std_lang.length(bb_.g_MenuSet)/2;
			// t_topmen, set above, is half the length of bb_.g_MenuSet; each entry's m_u is its
			// index modulo that.
			if(bb_.g_isOuya==1) t_MenuExit = -2;
			m_e = m_MenuSelect;
			p_ResetDraw();
			// Considers the selected entry and three on either side, skipping those at or below
			// t_MenuExit and at 100 or above.
			m_d = m_MenuSelect-3;
			while(m_d<=m_MenuSelect+3){
				if(m_d>t_MenuExit && m_d<100){

					m_u = m_d % t_topmen;
					// Position along the dial in degrees. With the scroll at its target of
					// -selection*32, the selected entry sits at 48 degrees, and neighbours are 32
					// degrees apart.
					m_cx = 48+(m_d*32) + m_MenuScroll;
					// Raises entries near 45 degrees outward by (45 - |cx-45|), floored at 0,
					// times 1.5. For example, cx 48 gives 63 and cx 80 gives 15, added to the
					// 116-unit radius.
					m_cy = bb_math.g_Abs2(m_cx-45);
					if(m_cy>45) m_cy = 45;
					m_cy = 45-m_cy;
					m_cy = m_cy * 1.5f;
					// While the dial is flung, an entry passing through the 30..60 degree band
					// becomes selected. Entry 99 out of view or entry 0 past 60 degrees sets an
					// impulse of 4 or -4 to bounce back from the ends.
					if(bb_math.g_Abs2(m_MenuAccel)>0.05f){
						if((m_cx<30 || m_cx>200) && m_d==99){m_MenuAccel = 4;}
						if(m_cx>60 && m_cx<200 && m_d==0){m_MenuAccel = -4;}
						if(m_cx>30 && m_cx<60 && m_d!=m_e && (m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1)) {
							m_MenuSelect = m_d;p_PlaySFX(99,1,1,0);
						}
					}
					// Polar placement from the dial centre, using the entry's angle and raised
					// radius.
					m_dx = m_x+((float)Math.sin(m_cx*bb_std_lang.D2R)*(116+m_cy));
					m_dy = m_y-((float)Math.cos(m_cx*bb_std_lang.D2R)*(116+m_cy));
					//Draw?
					p_SetSize(0.75f,-3717); p_Alpha(1); 
					// The second p_SetSize wins, so the selected entry is drawn at 1.75.
					if(m_MenuSelect==m_d){
						p_SetSize(1+(m_cy/60),-3717); p_Alpha(1);
						p_SetSize(1.75f,-3717);		
					}
					if(m_CogOpt!=1){p_Alpha(0.3f);}
					p_SetRot((m_cx-55)/2);
					m_s = m_d%6;
					if(m_d>-1){
						// m_g is this level's status slot and m_h the previous level's; for entry
						// 0, m_h keeps its value from the last iteration.
						m_g = m_d*10; m_g += 1000;
						if(m_d>0){
							m_h = (m_d-1)*10; m_h += 1000;
						}
						m_s = 2;	
						// Lock Hard levels if easier isnt completed
						m_l = 1; if(m_d==0) m_l = 0;
						// Level 0 is always open. Any other level opens when the previous level's
						// status is 1 (completed) or below -2 (three or more failures). A status
						// above 1 is set back to 1, and failures below -3 are held at -3.
						if (m_d>0 && m_High[m_h]>1) {m_l = 1; m_High[m_h] = 1;}
						if (m_High[m_h]==1) m_l = 0;
						if (m_High[m_h]<-2) m_l = 0;
						if (m_d>0 && m_High[m_h]<-3) m_High[m_h] = -3;
						if (m_l==0) m_s = 0;
						//Level is finished
						if (m_High[m_g]==1) m_s = 1;
						// The selected entry decides whether play is allowed this frame.
						if(m_d==m_MenuSelect) t_Locked = m_l;
						// Frame 0 marks an open level and 1 a completed one; the locked frame 2 is
						// applied last so it wins.
						if (m_l==1) m_s = 2;
						p_DrawImg(95, m_dx, m_dy,m_s);
						p_SetSize(m_J_Scale_X*1.5f,-3717);					

						p_Text(m_dx, m_dy,String.valueOf(m_d),1,1,0);
				
						p_SetSize(m_J_Scale_X*1,-3717);
						// One to three X marks show this level's own failure count, with three for
						// any count past two.
						if(m_High[m_g]==-1) p_Text(m_dx, m_dy+28,"X",1,1,0);
						if(m_High[m_g]==-2) p_Text(m_dx, m_dy+28,"XX",1,1,0);
						if(m_High[m_g]<-2) p_Text(m_dx, m_dy+28,"XXX",1,1,0);
					}
					// Entry -1 is the exit, drawn as a tinted icon.
					if (m_d==-1){
						p_SetSize(m_J_Scale_X*2,-3717);
						p_SetCol(255,180,180,-3717);
						p_DrawImg(97, m_dx, m_dy,1);
						p_SetCol(255,255,255,-3717);
					}

					if(m_d==m_MenuSelect) m_q=m_u*2+1;
					// A touch within the larger radius of the already selected entry, with the
					// scroll settled within 2 degrees and no tap lock, counts as play.
					if (p_MouseIn_Radius(m_dx, m_dy, 64,64)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0  && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect = m_d;
						m_MenuScrollAim = -m_MenuSelect * 32;
						m_CogOpt = 1;
						m_mdis = 1;
						p_PlaySFX(98,1,1,0);
						t_Play = 1;
					}
					// A touch on a different entry selects it, centres it and sets m_MenuTap so
					// the fling logic does not reselect during the same touch.
					if (p_MouseIn_Radius(m_dx, m_dy, 52, 52)!=0 && m_mdis<1 && m_MenuTap==0 && m_mdAll>0 && m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect = m_d;
						m_MenuScrollAim = -m_MenuSelect * 32;
						m_CogOpt = 1;
						m_mdis = -1; m_MenuTap = 1;
						p_PlaySFX(99,1,1,0);
					}
				}
				m_d += 1;
			}
			//Keys. Hack a locked menu system!
			p_ResetDraw();
			// Key auto-repeat: on release the countdown resets to 0 and the next delay to 30.
			// While up or down is held the countdown falls and clears the key debounce once below
			// 0.
			if (p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0) {m_plr[21] = 0; m_plr[22] = 30;}//Wait before init scroll
			if (p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0) {m_plr[21] = m_plr[21]-1; if(m_plr[21]<0) m_kdis = 0;}
			if(m_CogOpt==1){
				if(bb_.g_jscrw>600 && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717);
				}
				// Each step sets the countdown to the current delay and cuts the next delay by 12,
				// with a floor of 3, so repeats come after 30, 18, 6, 3, 3 … frames. The selection
				// cannot go below t_MenuExit+1.
				if (p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>t_MenuExit+1 && m_plr[21]<1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21] = m_plr[22]; m_plr[22] = m_plr[22]-12; if(m_plr[22]<3) m_plr[22]=3; //Scroll speed easing
					m_kdis = 1; m_mdis = 1;
					m_MenuSelect -= 1; p_PlaySFX(99,1,1,0);
					m_MenuScrollAim = -m_MenuSelect * 32;
				}
				if (p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<99 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21] = m_plr[22]; m_plr[22] = m_plr[22]-12; if(m_plr[22]<3) m_plr[22]=3;//Scroll speed easing
					m_kdis = 1; m_mdis = 1;
					m_MenuSelect += 1; p_PlaySFX(99,1,1,0);
					m_MenuScrollAim = -m_MenuSelect * 32;
				}
			}
			// Left and right move focus among the cog (0), the dial (1) and the bar (2).
			if (p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt-=1; m_mdis = 1; m_kdis = 1; p_PlaySFX(99,1,1,0);
			}
			if (p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt += 1; m_mdis = 1; m_kdis = 1; p_PlaySFX(99,1,1,0);
			}
			if (p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0){if (m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){t_Play = 1; p_PlaySFX(98,1,1,0); m_kdis = 1;}}
			// Game type is the selected level plus one, clamped to 1..100; m_GameType-1 indexes
			// the score and status slots.
			m_GameType = m_MenuSelect+1;
			if(m_GameType<1) m_GameType = 1; if(m_GameType>100) m_GameType = 100;

			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				// Routes a play request by focus: cog opens options, dial starts the level, bar
				// opens the badges panel.
				if (t_Play==1 && m_CogOpt==0) {
					m_OptionsOn = 1;
					m_mdis = 1;
					p_PlaySFX(99,1,1,0);
					m_CogOpt = 0;
					m_kdis = 1;
				}
				if (t_Play==1 && m_CogOpt==1 && t_Locked==0){					
					// Selecting the exit entry ends through bb_std_lang.error.
					if(m_MenuSelect==-1) bb_std_lang.error("");
					//Controller or mouse?
					if(m_mdAll>0) m_KeyPadMouse = 2;
					// Records how the level was started: 2 for pointer; otherwise 1, or 0 if a
					// face button was held on the keyboard path. p_Game and p_Text read this for
					// control layout and icon prompts.
					if(m_mdAll==0) 
					{
						m_KeyPadMouse = 1;
						if(
							p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 ||
							p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0) m_KeyPadMouse = 0;
					}
					m_MenuScrollAim = -m_MenuSelect * 32;
					m_mdis = 1;
					m_kdis = 1;
					// Mode 11 builds the level on the next update through p_LoadGame.
					m_GameMode = 11;
				}
				if (t_Play==1 && m_CogOpt==2){
					m_mdis = 1; m_kdis = 1;
					m_BadgesOn = 1;
					m_mdis = 1;
					p_PlaySFX(99,1,1,0);
					m_kdis = 1;
				}
			}
		}
		//Side panel equivilent...
		p_ResetDraw();
		// Logo at the top of the bar, drawn larger while the bar has focus.
		p_SetSize(0.25f,-3717);
		if(m_CogOpt==2) p_SetSize(0.35f,-3717);
		p_DrawImg(93, bb_.g_jscrw-(m_BarWide/2),32,0);
		p_ResetDraw();
		//Ranks via side menu screen only
		if(m_BadgesOn==0) m_BadgeSel = 0;

		if(m_BadgesOn==1){
			// Credit lines scroll up 0.3 units a frame, or 1.8 while up or down is held. Each 16
			// units the offset wraps and m_credscrB moves to the next line.
			m_credscrA -= 0.3f; //Fall
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA -= 1.5f;
			}
			if(m_credscrA<-16){m_credscrA += 16; m_credscrB++;}
			// Line indices cycle through 0..length-2 of bb_.g_CreditText.
			m_t = bb_std_lang.length(bb_.g_CreditText)-1;
			m_n = -3;
			float t_fp;
			while(m_n<=4){
				// Fades lines by distance from the panel middle: fully visible within 12 units of
				// it, invisible from 52.
				t_fp = bb_math.g_Abs2((m_n*16+m_credscrA)/40)-0.3f;
				if (t_fp<0) t_fp=0;
				if (t_fp>1) t_fp=1;
				p_Alpha(1-t_fp);
				// Wraps negative indices. For example, with n -3, m_credscrB 0 and m_t 10, -3
				// becomes 7.
				m_m = (m_n+m_credscrB)%m_t;
				if (m_m<0) m_m = m_t+m_m;
				p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-160),bb_.g_jscrh/2+24-24*t_fp+(m_n*16)+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
				m_n += 1;
			}
			p_ResetDraw();
			p_SetSize(1,-3717);
			// Debug readout of virtual size, device size and update/render frame rates,
			// right-aligned.
			m_y = 16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"Debug Stats",2,1,0); m_y+=16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"Engine",2,1,0); m_y+=12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,String.valueOf((int)Math.floor(bb_.g_jscrw))+"x"+String.valueOf((int)Math.floor(bb_.g_jscrh)),2,1,0); m_y+=16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"Screen",2,1,0); m_y+=12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,String.valueOf(bb_app.g_DeviceWidth())+"x"+String.valueOf(bb_app.g_DeviceHeight()),2,1,0); m_y+=16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"FPS",2,1,0); m_y+=12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,String.valueOf(m_fpsua) + " : " + String.valueOf(m_fpsra),2,1,0); m_y+=12;
			m_n = 0;
			float t_dx,t_dy;
			// Eleven palette-coloured rings on a 100-unit circle, turning with the credit scroll.
			while(m_n<=10){
				p_Ink(m_n,1);
				p_Alpha(.3f);
				t_dx = bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-150) + (float)Math.sin((m_credscrB+((-m_credscrA)/16)+(m_n*6))*4*bb_std_lang.D2R)*100;
				t_dy = bb_.g_jscrh/2+-(float)Math.cos((m_credscrB+((-m_credscrA)/16)+(m_n*6))*4*bb_std_lang.D2R)*100;
				p_Oval(t_dx,t_dy,32,32);
				m_n += 1;
			}
			// Any face button or touch closes the panel.
			if ((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){m_BadgesOn = 0; p_PlaySFX(99,1,1,0); m_kdis = 1; m_mdis = 1;}
			//Credits
			t_dx = bb_.g_jscrw - m_BarWide + (bb_.g_jscrw*0.3f);
			// Credit icon and text at the bottom of the panel, which slides with m_BarWide.
			t_dy = bb_.g_jscrh - 64;
			p_ResetDraw();
			p_DrawImg(95, t_dx, t_dy, 12);
			p_Text(t_dx+32, t_dy+16,"Coded in",0,0,0);
			p_Text(t_dx+32, t_dy+28,"Monkey-X.com",0,0,0);
		}
		return 0;
	}
    /**
     * Confirmation screen shown in mode 4. Button 10 returns to the menu; buttons 11, 12 or back
     * go to bb_std_lang.error. The prompt uses p_Text's "¬" icon escapes.
     */
    public final int p_OuyaQuit(){
        p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
        p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
        p_Rect(32.0f,32.0f,bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f);
        p_SetCol(255.0f,0.0f,0.0f,0.4f);
        p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,3.0f,3.0f);
        p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,2.0f,2.0f);
        p_Oval(bb_.g_jscrw-49.0f,bb_.g_jscrh-17.0f,1.0f,1.0f);
        p_SetSize(3.0f,-3717.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717.0f);
        m_x=64;
        m_y=(int)(bb_.g_jscrh*0.3f);
        p_SetSize(3.0f,-3717.0f);
        p_Text((float)(m_x),(float)(m_y),"Unexpected Quit",0.0f,1.0f,0);
        m_y+=36;
        p_SetSize(2.0f,-3717.0f);
        p_Text((float)(m_x),(float)(m_y),"The player is trying to quit",0.0f,1.0f,0);
        m_y+=20;
        p_Text((float)(m_x),(float)(m_y),"without using the lovely",0.0f,1.0f,0);
        m_y+=20;
        p_Text((float)(m_x),(float)(m_y),"quit button on the Menu.",0.0f,1.0f,0);
        m_y+=20+8;
        m_y+=18;
        p_Text((float)(m_x),(float)(m_y),"What should I do?",0.0f,1.0f,0);
        m_y+=20;
        m_y+=18;
        p_Text((float)(m_x),(float)(m_y),"Hit \u00acK to Quit",0.0f,1.0f,0);
        m_y+=20;
        p_Text((float)(m_x),(float)(m_y),"or \u00acJ to Ignore",0.0f,1.0f,0);
        m_y+=20;
        if(m_mdis==0 && m_kdis==0){
            if(p_PlayKeyAll(10,1)!=0){
                m_GameMode=1;
                m_kdis=1;
                m_mdis=1;
            }
            if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
                bb_std_lang.error("");
            }
        }
        return 0;
    }
    /**
     * Loading screen. Argument 1 draws the logo with three orbiting trails of 11 fading dots at
     * 45%, 40% and 35% of the smaller screen side, advancing 3 degrees per call. Argument 0, used
     * by mode 5, reloads assets and returns to the menu in one call.
     */
    public final int p_WaitStart(int t_fn){
        p_DoBG(0,0,0,-123.0f);
        m_u=(int)(bb_.g_jscrw);
        if(bb_.g_jscrh<bb_.g_jscrw){
            m_u=(int)(bb_.g_jscrh);
        }
        m_wr+=3;
        if(t_fn==1){
            m_n=0;
            do{
                p_SetCol(0.0f,125.0f,255.0f,m_n/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+(m_n*4))*bb_std_lang.D2R)*m_u*0.45f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+(m_n*4))*bb_std_lang.D2R)*m_u*0.45f,16.0f,16.0f);
                m_n+=1;
            }while(!(m_n>10));
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717.0f);
        p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
        p_ResetDraw();
        if(t_fn==1){
            m_n=0;
            do{
                p_SetCol(255.0f,125.0f,0.0f,m_n/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+120+(m_n*4))*bb_std_lang.D2R)*m_u*0.4f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+120+(m_n*4))*bb_std_lang.D2R)*m_u*0.4f,12.0f,12.0f);
                m_n+=1;
            }while(!(m_n>10));
            m_n=0;
            do{
                p_SetCol(255.0f,125.0f,0.0f,m_n/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+240+(m_n*4))*bb_std_lang.D2R)*m_u*0.35f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+240+(m_n*4))*bb_std_lang.D2R)*m_u*0.35f,8.0f,8.0f);
                m_n+=1;
            }while(!(m_n>10));
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(1.0f,-3717.0f);
        p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
        if(t_fn==0){
            m_mdis=1;
            m_GameMode=1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
    /**
     * Seeds the shared generator, using the clock when given -37171650, and discards 21 values
     * before use.
     */
    public final int p_SeedRnd(int t_fseed){
        bb_random.g_Seed=t_fseed;
        if(t_fseed==-37171650){
            bb_random.g_Seed=bb_app.g_Millisecs();
        }
        // discard the first values of the new sequence
        for(int t_fn=0;t_fn<=20;t_fn++){
            bb_random.g_Rnd2(0.0f,10.0f);
        }
        return 0;
    }
    /**
     * Returns an integer from t_fa to t_fb inclusive by flooring a float drawn up to t_fb+0.99.
     * For example, p_Rand(1,3) yields 1, 2 or 3.
     */
    public final int p_Rand(float t_fa,float t_fb){
        return (int)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb));
    }
    /**
     * Moves each star by the camera delta times its speed. A star leaving the screen by more than
     * 16 units plus overscan wraps to the other side with new position, speed and frame. The loop
     * includes m_MostStars itself, so 100 means 101 stars. The clock reseed makes the re-rolls
     * differ between runs.
     */
    public final int p_DoStars(float t_movex,float t_movey){
        p_SeedRnd(bb_app.g_Millisecs());
        p_ResetDraw();
        for(int t_astar=0;t_astar<=m_MostStars;t_astar++){
            m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
            m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
            if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
            }
            if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
            }
            if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
            }
            if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]=m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
            }
            m_Star[t_astar*10+5]=m_Star[t_astar*10+5]+m_Star[t_astar*10+6];
            p_Alpha(m_Star[t_astar*10+3]);
            p_SetRot(m_Star[t_astar*10+5]);
            p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
        }
        p_ResetDraw();
        return 0;
    }
    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
    /**
     * Records a finished game in mode 2 and saves. The score goes into the first top-10 slot it
     * beats, with lower scores moving down and the tenth dropped. The level status drops by one
     * unless the level was completed now or before, in which case it becomes 1; a completion also
     * moves the menu to the next level.
     */
    public final int p_LoadMenu(){
        m_g=(m_GameType-1)*10;
        m_u=-1;
        m_n=0;
        do{
            // For example, with scores 100, 80, 60, 0 … a score of 70 lands in slot 2 and 60 moves
            // to slot 3.
            if(m_Score>m_High[m_g+m_n] && m_u==-1){
                m_u=m_n;
            }
            m_n+=1;
        }while(!(m_n>9));
        if(m_u>-1){
            for(m_n=9;m_n>=m_u+1;m_n+=-1){
                m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
            }
            m_High[m_g+m_u]=m_Score;
        }
        p_GC_PostScore(m_GameType,m_High[m_g]);
        p_GC_Badges();
        m_g+=1000;
        // Quitting (reason -1) counts as a failure too. After three failures the status is -3,
        // which p_Menu treats as unlocking the next level.
        m_t=m_High[m_g]-1;
        if(m_EndReason==2 || m_High[m_g]==1){
            m_t=1;
        }
        if(m_EndReason==2){
            m_MenuSelect+=1;
            m_MenuScrollAim=-(m_MenuSelect*32.0f);
        }
        m_High[m_g]=m_t;
        p_Save();
        return 0;
    }
    /**
     * Moves and draws live particles. Kinds 1-9 draw a frame of image 96, 16 draws a 16-unit
     * square snapped to a 16-unit grid, and 99 draws its number unrotated. Kind 2 and 3 fall with
     * drag, and kind 3 gets a new upward speed between -3 and -1 once y exceeds slot 5. A particle
     * is freed when its alpha drops below 0.
     */
    public final int p_DoParticles(float t_fz){
        int t_apart=0;
        int t_ID2=0;
        p_ResetDraw();
        for(t_apart=0;t_apart<=m_MostParticles;t_apart++){
            t_ID2=t_apart*10;
            if(m_Part[t_ID2]>0.0f){
                m_Part[t_ID2+1]+=m_Part[t_ID2+3];
                m_Part[t_ID2+2]+=m_Part[t_ID2+4];
                m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
                p_SetRot(m_Part[t_ID2+5]);
                if(m_Part[t_ID2]==99.0f){
                    p_SetRot(0.0f);
                }
                if(m_Part[t_ID2]==2.0f){
                    m_Part[t_ID2+3]*=0.95f;
                    m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
                }
                if(m_Part[t_ID2]==3.0f){
                    m_Part[t_ID2+3]*=0.98f;
                    m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
                    if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
                        m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
                    }
                }
                p_Alpha(m_Part[t_ID2+7]);
                if(m_Part[t_ID2+7]>1.0f){
                    p_Alpha(1.0f);
                }
                p_SetSize(t_fz,-3717.0f);
                m_J_R=255.0f;
                m_J_G=255.0f;
                m_J_B=255.0f;
                p_Ink((int)(m_Part[t_ID2+8]),1.0f);
                if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
                    p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
                }
                if(m_Part[t_ID2]==16.0f){
                    p_Ink((int)(m_Part[t_ID2+8]),1.0f);
                    p_Rect((float)(Math.floor((m_Part[t_ID2+1]-m_scrx)/(16.0f))*16.0f),(float)(Math.floor((m_Part[t_ID2+2]-m_scry)/(16.0f))*16.0f),16.0f,16.0f);
                }
                if(m_Part[t_ID2]==99.0f){
                    p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f,0);
                }
                // Alpha falls 0.01 per frame for every kind except 4, which falls 0.003; kind 16
                // gets both, 0.013.
                if(m_Part[t_ID2]!=4.0f){
                    m_Part[t_ID2+7]-=0.01f;
                }
                if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
                    m_Part[t_ID2+7]-=0.003f;
                }
                if(m_Part[t_ID2+7]<0.0f){
                    m_Part[t_ID2]=0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Ordinal text for 1..30; any other number gives an empty string.
     */
    public final String p_Nth(int t_fn){
        String t_fout="";
        if(t_fn==1){
            t_fout="1st";
        }else if(t_fn==2){
            t_fout="2nd";
        }else if(t_fn==3){
            t_fout="3rd";
        }else if(t_fn==4){
            t_fout="4th";
        }else if(t_fn==5){
            t_fout="5th";
        }else if(t_fn==6){
            t_fout="6th";
        }else if(t_fn==7){
            t_fout="7th";
        }else if(t_fn==8){
            t_fout="8th";
        }else if(t_fn==9){
            t_fout="9th";
        }else if(t_fn==10){
            t_fout="10th";
        }else if(t_fn==11){
            t_fout="11th";
        }else if(t_fn==12){
            t_fout="12th";
        }else if(t_fn==13){
            t_fout="13th";
        }else if(t_fn==14){
            t_fout="14th";
        }else if(t_fn==15){
            t_fout="15th";
        }else if(t_fn==16){
            t_fout="16th";
        }else if(t_fn==17){
            t_fout="17th";
        }else if(t_fn==18){
            t_fout="18th";
        }else if(t_fn==19){
            t_fout="19th";
        }else if(t_fn==20){
            t_fout="20th";
        }else if(t_fn==21){
            t_fout="21st";
        }else if(t_fn==22){
            t_fout="22nd";
        }else if(t_fn==23){
            t_fout="23rd";
        }else if(t_fn==24){
            t_fout="24th";
        }else if(t_fn==25){
            t_fout="25th";
        }else if(t_fn==26){
            t_fout="26th";
        }else if(t_fn==27){
            t_fout="27th";
        }else if(t_fn==28){
            t_fout="28th";
        }else if(t_fn==29){
            t_fout="29th";
        }else if(t_fn==30){
            t_fout="30th";
        }
        return t_fout;
    }
    /**
     * Eases the shown score toward the real one by a sixth of the gap using integer division. For
     * example, from 0 toward 25 it goes 4, 7 … and snaps once the gap is under 6. It then shows
     * the next score to beat and its rank.
     */
    public final int p_ScoreDisplay(){
        m_ShowScore-=(m_ShowScore-m_Score)/6;
        if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
            m_ShowScore=m_Score;
        }
        if(m_ScreenshotMode!=1){
            p_ResetDraw();
            p_SetCol(100.0f,255.0f,100.0f,0.8f);
            p_SetSize(2.0f,-3717.0f);
            p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
            p_SetSize(1.0f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,0.8f);
            m_a=10;
            m_b=m_High[(m_GameType-1)*10+9];
            // Scans slots 9 down to 1 for the highest slot that is beaten or empty. For example,
            // with 100, 80, 60 and the rest 0, a score of 70 stops at slot 1 and shows "2nd
            // 00000080".
            for(m_m=9;m_m>=1;m_m+=-1){
                if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
                    m_a=m_m-1;
                    m_b=m_High[(m_GameType-1)*10+(m_m-1)];
                }
            }
            p_SetSize(1.0f,-3717.0f);
            p_Text(bb_.g_jscrw/2.0f,10.0f,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f,0);
            p_SetCol(255.0f,255.0f,255.0f,0.8f);
            m_x=(int)((bb_.g_jscrw/2.0f)+64.0f);
            p_SetSize(0.75f,-3717.0f);
            // Draws one icon per unit of m_plr[99].
            for(m_n=1;m_n<=m_plr[99];m_n++){
                m_x+=16;
                p_DrawImg(97,(float)(m_x),24.0f,11.0f);
            }
            p_ResetDraw();
        }
        return 0;
    }
	// The per-frame game update. It scrolls the view, draws the grid cells and hazards,
	// reads player input, moves both players and handles scoring and the end of the game.
	public final int p_Game()
	{
		// Clears with the background only; the camera then eases one eighth of the way toward its
		// target, and the same delta drives the star parallax.
		p_DoBG(0,0,0,-123.0f);
		m_dx=((m_scrx-m_aimx)/8.0f);
		m_dy=((m_scry-m_aimy)/8.0f);
		m_scrx-=m_dx;
		m_scry-=m_dy;
		p_DoStars(m_dx,m_dy);
		// Auto-scroll speed grows by 0.005 a frame up to the cap in m_plr[21]. For example, a cap
		// of 0.4 is reached after 80 frames.
		m_aimy+=m_plr[20];
		m_plr[20]+=(0.005f);
		if(m_plr[20]>m_plr[21]){
			m_plr[20]=m_plr[21];
		}
		// Cells are 24 units. The 20 columns are centred, and columns 10-19 move 2 more units
		// right, leaving a gap between player one's half (0-9) and player two's (10-19).
		float t_fz=24.0f;
		float t_cy=0.0f-m_scry;
		float t_cx=bb_.g_jscrw/2.0f-10.0f*t_fz-2.0f;
		// Each grid cell holds 10 floats; the grid is 20 cells wide
		m_y=0;
		// Draws rows 0..50 only, matching finish row 50 in m_plr[89], though p_MakePath fills 100
		// rows.
		while(m_y<=50){
			m_x=0;
			while(m_x<=19){
				m_i=(m_y*20+m_x)*10;
				m_dx=m_x*t_fz+t_cx;
				if(m_x>9){
					m_dx+=2.0f;
				}
				m_dy=m_y*t_fz+t_cy;
				// Hazard phases advance for every cell each frame, including those off screen.
				m_grid[m_i+3]=m_grid[m_i+3]+m_grid[m_i+4];
				// Skips cells more than 128 units outside the screen or beyond the finish row.
				if(m_dy>-128.0f && m_dy<bb_.g_jscrh+128.0f && m_y<=m_plr[89]){
					// A pickup's oval width follows a sine with a per-cell phase.
					if(m_grid[m_i+1]==1.0f){
						p_SetCol(255.0f,255.0f,0.0f,1.0f);
						p_Oval(m_dx,m_dy,(float)Math.sin((bb_app.g_Millisecs()/4.0f+m_x*24+m_y*35)*bb_std_lang.D2R)*7.0f,10.0f);
					}
					p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					m_J_A=0.6f;
					// Alternate cells use slightly lower alpha in a checkerboard.
					if((m_x+m_y)%2==1){
						m_J_A=0.525f;
					}
					// Tile frames 0..80 come from image 2, loaded with 81 frames.
					if(m_grid[m_i]>-1.0f && m_grid[m_i]<81.0f){
						p_DrawImg(2,m_dx,m_dy,m_grid[m_i]);
					}
				}
				m_x++;
			}
			m_y++;
		}
		p_ResetDraw();
		m_y=0;
		while(m_y<=50){
			m_x=0;
			while(m_x<=19){
				m_i=(m_y*20+m_x)*10;
				m_dx=m_x*t_fz+t_cx;
				if(m_x>9){
					m_dx+=2.0f;
				}
				m_dy=m_y*t_fz+t_cy;
				if(m_dy>-128.0f && m_dy<bb_.g_jscrh+128.0f && m_y<=m_plr[89] && m_grid[m_i+2]>0.0f){
					// Hazard movement pattern of this cell
					float t_pattern=m_grid[m_i+2];
					// Patterns 1 and 2 swing horizontally by 24 or 48 units, 3 and 4 vertically,
					// and 5 and 6 around a circle of those radii.
					if(t_pattern==1.0f){
						m_dx+=(float)Math.sin(m_grid[m_i+3]*bb_std_lang.D2R)*24.0f;
					}else if(t_pattern==2.0f){
						m_dx+=(float)Math.sin(m_grid[m_i+3]*bb_std_lang.D2R)*48.0f;
					}else if(t_pattern==3.0f){
						m_dy-=(float)Math.cos(m_grid[m_i+3]*bb_std_lang.D2R)*24.0f;
					}else if(t_pattern==4.0f){
						m_dy-=(float)Math.cos(m_grid[m_i+3]*bb_std_lang.D2R)*48.0f;
					}else if(t_pattern==5.0f){
						m_dx+=(float)Math.sin(m_grid[m_i+3]*bb_std_lang.D2R)*24.0f;
						m_dy+=(float)Math.cos(m_grid[m_i+3]*bb_std_lang.D2R)*24.0f;
					}else if(t_pattern==6.0f){
						m_dx+=(float)Math.sin(m_grid[m_i+3]*bb_std_lang.D2R)*48.0f;
						m_dy-=(float)Math.cos(m_grid[m_i+3]*bb_std_lang.D2R)*48.0f;
					}
					p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					p_DrawImg(2,m_dx,m_dy,36.0f);
					// Tests against player positions stored during the previous frame; only an
					// active player (state 0) is knocked into falling.
					if(bb_math.g_Abs2(m_dx-m_plr[48])<16.0f && bb_math.g_Abs2(m_dy-8.0f-m_plr[49])<24.0f && m_plr[6]==0.0f){
						m_plr[6]=1.0f;
						p_PlaySFX(3,1.0f,1.0f,0.0f);
					}
					if(bb_math.g_Abs2(m_dx-m_plr[58])<16.0f && bb_math.g_Abs2(m_dy-8.0f-m_plr[59])<24.0f && m_plr[16]==0.0f){
						m_plr[16]=1.0f;
						p_PlaySFX(4,1.0f,1.0f,0.0f);
					}
					m_t=0;
					while(m_t<=4){
						m_g=m_t+1;
						// Five flame ovals shrinking upward with random warm colours and sideways
						// jitter.
						p_SetCol(bb_random.g_Rnd2(200.0f,255.0f),bb_random.g_Rnd2(100.0f,255.0f),bb_random.g_Rnd2(0.0f,100.0f),0.6f);
						p_Oval(m_dx+bb_random.g_Rnd2(-m_g,m_g),m_dy-m_t*6-4.0f,7-m_t,12-m_t*3);
						m_t++;
					}
				}
				m_x++;
			}
			m_y++;
		}
		// t_ba combines the direction actions 3/5 with stick 0, and t_bb the face buttons 11/12
		// with stick 1. Which of buttons 11 and 12 means -1 flips with m_KeyPadMouse.
		int t_ba=0;
		if(p_PlayKey(3,1,0)!=0){
			t_ba=-1;
		}
		if(p_StickX(0,0)<-0.3f){
			t_ba=-1;
		}
		if(p_PlayKey(5,1,0)!=0){
			t_ba=1;
		}
		if(p_StickX(0,0)>0.3f){
			t_ba=1;
		}
		int t_bb=0;
		if(p_PlayKey(11,1,0)!=0 && m_KeyPadMouse==0){
			t_bb=-1;
		}
		if(p_PlayKey(11,1,0)!=0 && m_KeyPadMouse==1){
			t_bb=1;
		}
		if(p_StickX(1,0)<-0.3f){
			t_bb=-1;
		}
		if(p_PlayKey(12,1,0)!=0 && m_KeyPadMouse==0){
			t_bb=1;
		}
		if(p_PlayKey(12,1,0)!=0 && m_KeyPadMouse==1){
			t_bb=-1;
		}
		if(p_StickX(1,0)>0.3f){
			t_bb=1;
		}
		int t_aa=t_ba;
		int t_ab=t_bb;
		// With m_KeyPadMouse 0 the two inputs swap, so player one uses the face buttons and player
		// two the direction actions.
		if(m_KeyPadMouse==0){
			t_aa=t_bb;
			t_ab=t_ba;
		}
		if(m_a<0){
			m_a=0;
		}
		if(m_b<10){
			m_b=10;
		}
		if(m_a>9){
			m_a=9;
		}
		if(m_b>19){
			m_b=19;
		}
		// The latch in slot 9 is cleared only when input returns to 0, so each press moves one
		// step.
		if(t_aa==0){
			m_plr[9]=0.0f;
		}
		// No input while hopping or when not active.
		if(m_plr[5]>0.0f || m_plr[6]>0.0f){
			t_aa=0;
		}
		// Every move also advances one row. Player one's column stays in 0..9 and player two's in
		// 10..19. The hop timer starts at 90 and the sound pitch varies between 0.9 and 1.1.
		if(t_aa==-1 && m_plr[9]==0.0f && m_plr[1]>0.0f){
			m_plr[9]=1.0f;
			m_plr[1]-=1.0f;
			m_plr[2]+=1.0f;
			m_plr[5]=90.0f;
			p_PlaySFX(1,bb_random.g_Rnd2(0.9f,1.1f),1.0f,0.0f);
		}
		if(t_aa==1 && m_plr[9]==0.0f && m_plr[1]<9.0f){
			m_plr[9]=1.0f;
			m_plr[1]+=1.0f;
			m_plr[2]+=1.0f;
			m_plr[5]=90.0f;
			p_PlaySFX(1,bb_random.g_Rnd2(0.9f,1.1f),1.0f,0.0f);
		}
		if(t_ab==0){
			m_plr[19]=0.0f;
		}
		if(m_plr[15]>0.0f || m_plr[16]>0.0f){
			t_ab=0;
		}
		if(t_ab==-1 && m_plr[19]==0.0f && m_plr[11]>10.0f){
			m_plr[19]=1.0f;
			m_plr[11]-=1.0f;
			m_plr[12]+=1.0f;
			m_plr[15]=90.0f;
			p_PlaySFX(2,bb_random.g_Rnd2(0.9f,1.1f),1.0f,0.0f);
		}
		if(t_ab==1 && m_plr[19]==0.0f && m_plr[11]<19.0f){
			m_plr[19]=1.0f;
			m_plr[11]+=1.0f;
			m_plr[12]+=1.0f;
			m_plr[15]=90.0f;
			p_PlaySFX(2,bb_random.g_Rnd2(0.9f,1.1f),1.0f,0.0f);
		}
		p_ResetDraw();
		// The timer drops 10 a frame, so a hop lasts 9 frames; its height sin(timer)*8 peaks
		// halfway.
		if(m_plr[5]>0.0f){
			m_plr[5]-=10.0f;
		}
		if(m_plr[5]<0.0f){
			m_plr[5]=0.0f;
		}
		if(m_plr[15]>0.0f){
			m_plr[15]-=10.0f;
		}
		if(m_plr[15]<0.0f){
			m_plr[15]=0.0f;
		}
		// The drawn position eases toward the target at 0.1 cells per frame and snaps within 0.05,
		// so one step takes about 10 frames; a finished player snaps.
		if(m_plr[6]==0.0f){
			if(m_plr[3]<m_plr[1]){
				m_plr[3]+=(0.1f);
			}
			if(m_plr[4]<m_plr[2]){
				m_plr[4]+=(0.1f);
			}
			if(m_plr[3]>m_plr[1]){
				m_plr[3]-=(0.1f);
			}
			if(m_plr[4]>m_plr[2]){
				m_plr[4]-=(0.1f);
			}
			if(bb_math.g_Abs2(m_plr[3]-m_plr[1])<0.05f){
				m_plr[3]=m_plr[1];
			}
			if(bb_math.g_Abs2(m_plr[4]-m_plr[2])<0.05f){
				m_plr[4]=m_plr[2];
			}
		}
		if(m_plr[6]==2.0f){
			m_plr[3]=m_plr[1];
			m_plr[4]=m_plr[2];
		}
		if(m_plr[16]==0.0f){
			if(m_plr[13]<m_plr[11]){
				m_plr[13]+=(0.1f);
			}
			if(m_plr[14]<m_plr[12]){
				m_plr[14]+=(0.1f);
			}
			if(m_plr[13]>m_plr[11]){
				m_plr[13]-=(0.1f);
			}
			if(m_plr[14]>m_plr[12]){
				m_plr[14]-=(0.1f);
			}
			if(bb_math.g_Abs2(m_plr[13]-m_plr[11])<0.05f){
				m_plr[13]=m_plr[11];
			}
			if(bb_math.g_Abs2(m_plr[14]-m_plr[12])<0.05f){
				m_plr[14]=m_plr[12];
			}
		}
		if(m_plr[16]==2.0f){
			m_plr[13]=m_plr[11];
			m_plr[14]=m_plr[12];
		}
		// Cell under player one. For example, row 3, column 4 gives (3*20+4)*10 = 640.
		m_i=(int)((m_plr[2]*20.0f+m_plr[1])*10.0f);
		// Landing effects wait until the hop timer is below 20.
		if(m_plr[5]<20.0f && m_plr[6]==0.0f){
			// Tiles 9..17 are the hazard tiles from p_MakePath.
			if(m_grid[m_i]>8.0f && m_grid[m_i]<18.0f && m_plr[6]==0.0f){
				m_plr[6]=1.0f;
				p_PlaySFX(3,1.0f,1.0f,0.0f);
			}
			// Marks player one's path (0 to 2); player two turns 1 into 3. Collecting a pickup
			// scores 5.
			if(m_grid[m_i]==0.0f){
				m_grid[m_i]=2.0f;
			}
			if(m_grid[m_i+1]==1.0f){
				m_grid[m_i+1]=0.0f;
				m_Score+=5;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
			// Reaching the finish row sets state 2. Sound 6 plays if the other player is still
			// active, and sound 8 if they already finished.
			if(m_plr[6]==0.0f && m_plr[2]>=m_plr[89]){
				if(m_plr[6]==0.0f && m_plr[16]==0.0f){
					p_PlaySFX(6,1.0f,1.0f,0.0f);
				}
				if(m_plr[16]==2.0f && m_plr[6]==0.0f){
					p_PlaySFX(8,1.0f,1.0f,0.0f);
				}
				m_plr[6]=2.0f;
			}
		}
		m_i=(int)((m_plr[12]*20.0f+m_plr[11])*10.0f);
		if(m_plr[15]<20.0f && m_plr[16]==0.0f){
			if(m_grid[m_i]>8.0f && m_grid[m_i]<18.0f && m_plr[16]==0.0f){
				m_plr[16]=1.0f;
				p_PlaySFX(4,1.0f,1.0f,0.0f);
			}
			if(m_grid[m_i]==1.0f){
				m_grid[m_i]=3.0f;
			}
			if(m_grid[m_i+1]==1.0f){
				m_grid[m_i+1]=0.0f;
				m_Score+=5;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
			if(m_plr[16]==0.0f && m_plr[12]>=m_plr[89]){
				if(m_plr[6]==0.0f && m_plr[16]==0.0f){
					p_PlaySFX(7,1.0f,1.0f,0.0f);
				}
				if(m_plr[6]==2.0f && m_plr[16]==0.0f){
					p_PlaySFX(8,1.0f,1.0f,0.0f);
				}
				m_plr[16]=2.0f;
			}
		}
		// Falling players slide down 0.45 rows per frame.
		if(m_plr[6]==1.0f){
			m_plr[4]+=0.45f;
		}
		if(m_plr[16]==1.0f){
			m_plr[14]+=0.45f;
		}
		// Finished players bob up by up to one row.
		if(m_plr[6]==2.0f){
			m_plr[4]=m_plr[2]-bb_math.g_Abs2((float)Math.sin(bb_app.g_Millisecs()/2.0f*bb_std_lang.D2R)*1.0f);
		}
		if(m_plr[16]==2.0f){
			m_plr[14]=m_plr[12]-bb_math.g_Abs2((float)Math.sin((bb_app.g_Millisecs()/2.0f+90.0f)*bb_std_lang.D2R)*1.0f);
		}
		// Screen position including the hop arc; it is stored for next frame's hazard test.
		m_dx=m_plr[3]*t_fz+t_cx;
		m_dy=m_plr[4]*t_fz+t_cy-(float)Math.sin(m_plr[5]*bb_std_lang.D2R)*8.0f;
		m_plr[48]=m_dx;
		m_plr[49]=m_dy;
		// m_a keeps player one's screen y for the catch-up scroll below.
		m_a=(int)(m_dy);
		// A player pushed more than 32 units above the top starts falling.
		if(m_dy<-32.0f && m_plr[6]==0.0f){
			m_plr[6]=1.0f;
			p_PlaySFX(3,1.0f,1.0f,0.0f);
		}
		// Player one animates through frames 18..23 every 110 ms, player two through 27..32 every
		// 90 ms.
		m_s=bb_app.g_Millisecs()/110%6;
		m_s+=18;
		p_DrawImg(2,m_dx,m_dy-11.0f,m_s);
		p_SetSize(2.0f,-3717.0f);
		m_t=3;
		// Control icons above the players appear only for game types 1 and 2.
		if(m_KeyPadMouse==0 && m_GameType<m_t){
			p_Text(m_dx-24.0f,m_dy-bb_math.g_Abs2((float)Math.sin(bb_app.g_Millisecs()/3*bb_std_lang.D2R)*6.0f),"\u00acK",1.0f,1.0f,0);
			p_Text(32.0f+m_dx,m_dy-bb_math.g_Abs2((float)Math.sin((bb_app.g_Millisecs()/3+90)*bb_std_lang.D2R)*6.0f),"\u00acL",1.0f,1.0f,0);
		}
		if(m_KeyPadMouse==1 && m_GameType<m_t){
			p_Text(m_dx-24.0f,m_dy-bb_math.g_Abs2((float)Math.sin((bb_app.g_Millisecs()/3+90)*bb_std_lang.D2R)*6.0f),"\u00acA",1.0f,1.0f,0);
			p_Text(32.0f+m_dx,m_dy-bb_math.g_Abs2((float)Math.sin(bb_app.g_Millisecs()/3*bb_std_lang.D2R)*6.0f),"\u00acD",1.0f,1.0f,0);
		}
		p_SetSize(1.0f,-3717.0f);
		m_dx=m_plr[13]*t_fz+t_cx+2.0f;
		m_dy=m_plr[14]*t_fz+t_cy-(float)Math.sin(m_plr[15]*bb_std_lang.D2R)*8.0f;
		m_plr[58]=m_dx;
		m_plr[59]=m_dy;
		m_b=(int)(m_dy);
		if(m_dy<-32.0f && m_plr[16]==0.0f){
			m_plr[16]=1.0f;
			p_PlaySFX(4,1.0f,1.0f,0.0f);
		}
		m_s=bb_app.g_Millisecs()/90%6;
		m_s+=27;
		p_DrawImg(2,m_dx,m_dy-11.0f,m_s);
		p_SetSize(2.0f,-3717.0f);
		if(m_KeyPadMouse==0 && m_GameType<m_t){
			p_Text(m_dx-24.0f,m_dy-bb_math.g_Abs2((float)Math.sin(bb_app.g_Millisecs()/3*bb_std_lang.D2R)*6.0f),"\u00acA",1.0f,1.0f,0);
			p_Text(32.0f+m_dx,m_dy-bb_math.g_Abs2((float)Math.sin((bb_app.g_Millisecs()/3+90)*bb_std_lang.D2R)*6.0f),"\u00acD",1.0f,1.0f,0);
		}
		if(m_KeyPadMouse==1 && m_GameType<m_t){
			p_Text(m_dx-24.0f,m_dy-bb_math.g_Abs2((float)Math.sin((bb_app.g_Millisecs()/3+90)*bb_std_lang.D2R)*6.0f),"\u00acL",1.0f,1.0f,0);
			p_Text(32.0f+m_dx,m_dy-bb_math.g_Abs2((float)Math.sin(bb_app.g_Millisecs()/3*bb_std_lang.D2R)*6.0f),"\u00acK",1.0f,1.0f,0);
		}
		p_SetSize(1.0f,-3717.0f);
		// The camera speeds up when players get low: 1 unit if both are below 70% of the height,
		// plus 1.5 for each one below 80%.
		if(m_a>bb_.g_jscrh*0.7f && m_b>bb_.g_jscrh*0.7f && m_plr[6]==0.0f && m_plr[16]==0.0f){
			m_aimy+=1.0f;
		}
		if(m_a>bb_.g_jscrh*0.8f && m_plr[6]==0.0f){
			m_aimy+=1.5f;
		}
		if(m_b>bb_.g_jscrh*0.8f && m_plr[16]==0.0f){
			m_aimy+=1.5f;
		}
		p_DoParticles(1.0f);
		m_d=0;
		// A falling player counts frames in slot 55; after 30, the game ends with reason 1.
		if(m_plr[6]>0.0f && m_plr[6]!=2.0f){
			m_d=1;
		}
		if(m_plr[16]>0.0f && m_plr[16]!=2.0f){
			m_d=1;
		}
		if(m_d==1){
			m_plr[55]+=1.0f;
		}
		if(m_plr[55]>30.0f){
			m_EndofGame=1;
			m_EndReason=1;
		}
		m_d=0;
		// Both players finished for more than 30 frames ends the game with reason 2.
		if(m_plr[6]==2.0f && m_plr[16]==2.0f){
			m_plr[56]+=1.0f;
		}
		if(m_plr[56]>30.0f){
			m_EndofGame=1;
			m_EndReason=2;
		}
		p_ScoreDisplay();
		return 0;
	}
    public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff){
        //'returns 1 if any touch point lies on the image while pressed
        p_DrawImg(t_fi, t_fx, t_fy, t_ff);
        // The hit box is the image's stored pixel size times RetinaD times the current scale,
        // centred on (fx, fy). It needs the mouse down but not the touch-down flag. The result is
        // also left in m_o.
        m_o = 0;
        int t_fn = 0;
        while(t_fn<=9){
            if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
                m_o=1;
            }
            t_fn+=1;
        }
        return m_o;
    }
    /**
     * Same record layout with kind -3715; slots 4-5 hold the second end point, not a size.
     */
    public final int p_Line(float t_fx, float t_fy, float t_fw, float t_fh){
        if(m_sprtup<=37485){
            m_sprt[m_sprtup]=-3715.0f;
            //' left, top
            m_sprt[m_sprtup+1]=t_fx;
            m_sprt[m_sprtup+2]=t_fy;
            //' midhandle
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_fw;
            m_sprt[m_sprtup+5]=t_fh;
            //' rotation, transparency, red, green, blue, blend
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=m_J_Blend;
            m_sprtup+=15;
        }
        return 0;
    }
    /**
     * Pause overlay. It darkens the screen in step with the slide-in, draws a trail figure the
     * direction actions can adjust, and offers resume, quit-to-results and options. Buttons work
     * by touch or by moving the highlight through m_PausedMenu.
     */
    public final int p_PauseMenu(){
        p_DoBG(-123, -123, -123, -123.0f);
        p_ResetDraw();
        p_SetCol(0.0f, 0.0f, 0.0f, bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
        p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
        // Slides 24 units a frame toward half the height when opening, or toward -64 when closing;
        // a closing slide clears m_Paused once below -32.
        if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
            m_PausedIn+=24;
        }
        if(m_PausedMove==-1 && m_PausedIn>-64){
            m_PausedIn-=24;
        }
        if(m_PausedMove==-1 && m_PausedIn<-32){
            m_Paused=0;
        }
        p_ResetDraw();
        // The figure is a point on a circle whose radius is capped at 45% of the smaller usable
        // side, plus a smaller circle of radius m_PauseWave turning m_PausePulse degrees per
        // frame.
        float t_fx = bb_.g_jscrw/2.0f+96.0f;
        float t_fy = bb_.g_jscrh/2.0f;
        float t_fd = bb_.g_jscrh*0.45f;
        if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
            t_fd=(bb_.g_jscrw-96.0f)*0.45f;
        }
        m_PauseRot=(m_PauseRot+1.0f) % 360.0f;
        m_PauseRotB=(m_PauseRotB+m_PausePulse) % 360.0f;
        m_PauseRotC=(m_PauseRotC+1.5f) % 360.0f;
        t_fx+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fy-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fx+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        t_fy-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        // Up and down actions change the inner radius by 1 within 0..radius; left and right change
        // its speed by 0.25 within 0..128.
        if(p_PlayKeyAll(0, 1)!=0){
            m_PauseWave-=1.0f;
        }
        if(p_PlayKeyAll(8, 1)!=0){
            m_PauseWave+=1.0f;
        }
        if(m_PauseWave<0.0f){
            m_PauseWave=0.0f;
        }
        if(m_PauseWave>t_fd){
            m_PauseWave=t_fd;
        }
        if(p_PlayKeyAll(3, 1)!=0){
            m_PausePulse-=0.25f;
        }
        if(p_PlayKeyAll(5, 1)!=0){
            m_PausePulse+=0.25f;
        }
        if(m_PausePulse<0.0f){
            m_PausePulse=0.0f;
        }
        if(m_PausePulse>128.0f){
            m_PausePulse=128.0f;
        }
        p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        p_Text(bb_.g_jscrw-8.0f, bb_.g_jscrh-8.0f, String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)), 2.0f, 2.0f, 0);
        // The head of the trail is point 101; each segment is drawn from point n to n+1, then
        // point n takes n+1's place, so the trail shifts one step per frame.
        m_PauseBit[202]=t_fx;
        m_PauseBit[203]=t_fy;
        m_n = 0;
        while(m_n<=100){
            // Segment colours come from sine and cosine of a slowly turning angle, scaled by the
            // segment index and clamped to 0..255.
            m_r = (int)((float)(m_n)+(float)Math.sin((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
            if(m_r<0){
                m_r = 0;
            }
            if(m_r>255){
                m_r = 255;
            }
            m_g = (int)((float)(m_n)+(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
            if(m_g<0){
                m_g = 0;
            }
            if(m_g>255){
                m_g = 255;
            }
            m_b = (int)((float)(m_n)-(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
            if(m_b<0){
                m_b = 0;
            }
            if(m_b>255){
                m_b = 255;
            }
            p_SetCol((float)(m_r), (float)(m_g), (float)(m_b), 1.0f);
            p_Line(m_PauseBit[m_n*2], m_PauseBit[m_n*2+1], m_PauseBit[m_n*2+2], m_PauseBit[m_n*2+3]);
            p_Line(m_PauseBit[m_n*2]-0.5f, m_PauseBit[m_n*2+1]-0.5f, m_PauseBit[m_n*2+2]-0.5f, m_PauseBit[m_n*2+3]-0.5f);
            m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
            m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
            m_n+=1;
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(4.0f, -3717.0f);
        p_Text(96.0f+bb_.g_jscrw/2.0f, bb_.g_jscrh/2.0f, "PAUSED", 1.0f, 1.0f, 0);
        p_ResetDraw();
        // Overscan slider, shown where bb_.g_isOuya is 1, with 2.67 units per setting step so 96
        // fills its 256-unit track.
        if(bb_.g_isOuya==1){
            p_ResetDraw();
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw/2.0f, (float)(m_PausedIn-150), "¬U <      Overscan      > ¬O", 1.0f, 1.0f, 0);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f, (float)(m_PausedIn-154), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            p_Rect(bb_.g_jscrw/2.0f-132.0f+m_Set[14]*2.67f, (float)(m_PausedIn-158), 8.0f, 16.0f);
            // A tap toggles between the ends. An overscan above 1 becomes 1; at 1 it becomes 96; a
            // value between 1 and 32 passes both tests and ends at 96.
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0f, (float)(m_PausedIn-158), 256.0f, 16.0f)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                    if(bb_.g_overscan>1.0f){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0f){
                        m_Set[14]=96;
                    }
                }
            }
            // Buttons 14 and 15 step by 16 within 1..96, and the result applies immediately to the
            // global overscan.
            if(p_PlayKeyAll(14, 1)!=0 && m_kdis==0 && m_Set[14]>0){
                m_Set[14]=m_Set[14]-16;
                m_kdis=1;
            }
            if(p_PlayKeyAll(15, 1)!=0 && m_kdis==0 && m_Set[14]<96){
                m_Set[14]=m_Set[14]+16;
                m_kdis=1;
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=m_Set[14];
        }
        // Buttons slide in from the left: x = 64 - (half height - m_PausedIn), reaching 64 when
        // fully open.
        float t_py = bb_.g_jscrh/2.0f-(float)(m_PausedIn);
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int)(64.0f-t_py);
        m_y = 196;
        // Resume closes the overlay by setting m_PausedMove to -1 while leaving m_Paused on until
        // the slide finishes.
        if(p_Button(97, (float)(m_x), (float)(m_y), 3)!=0){
            if(m_mdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_mdis=1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
        }
        // Highlight 0 is resume; up and down move to quit (-1) or options (1).
        if(m_PausedMenu==0){
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float)(m_x), (float)(m_y), 6.0f);
            if(p_PlayKeyAll(10, 1)!=0 && m_kdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_kdis=1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(0, 1)!=0 && m_kdis==0){
                m_PausedMenu=-1;
                m_kdis=1;
                p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(8, 1)!=0 && m_kdis==0){
                m_PausedMenu=1;
                m_kdis=1;
                p_PlaySFX(99, 1.2f, 0.5f, 0.0f);
            }
        }
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int)(64.0f-t_py);
        m_y = 96;
        if(m_Orientation==0){
            m_x = (int)(bb_.g_jscrw/2.0f-96.0f);
            m_y = m_PausedIn-96;
        }
        // Quit goes straight to game over with reason -1, counted as a failure by p_LoadMenu.
        if(p_Button(97, (float)(m_x), (float)(m_y), 1)!=0){
            if(m_mdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_EndReason=-1;
                m_mdis=1;
                p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
        }
        if(m_PausedMenu==-1){
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float)(m_x), (float)(m_y), 6.0f);
            if(p_PlayKeyAll(10, 1)!=0 && m_kdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_EndReason=-1;
                m_mdis=1;
                m_kdis=1;
                p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(8, 1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int)(64.0f-t_py);
        m_y = 296;
        if(m_Orientation==0){
            m_x = (int)(bb_.g_jscrw/2.0f+96.0f);
            m_y = m_PausedIn-96;
        }
        // The cog turns only while options are closed.
        if(m_OptionsOn==0){
            m_CogSpin+=0.2f;
        }
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95, (float)(m_x), (float)(m_y), 8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95, (float)(m_x), (float)(m_y), 9.0f);
        if(p_Button(95, (float)(m_x), (float)(m_y), 10)!=0){
            if(m_mdis==0){
                m_OptionsOn=1;
                m_mdis=1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
        }
        if(m_PausedMenu==1){
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float)(m_x), (float)(m_y), 6.0f);
            if(p_PlayKeyAll(10, 1)!=0 && m_kdis==0){
                m_OptionsOn=1;
                m_kdis=1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if(p_PlayKeyAll(0, 1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        // Back resumes the game.
        if(p_PlayKeyAll(99, 1)!=0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=-1;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        return 0;
    }
    /**
     * Runs each frame in play, even while paused. Back, or button 13 where bb_.g_isOuya is 1,
     * opens the pause overlay; the && binds tighter, so back alone works everywhere. A faint pause
     * icon at the top-left does the same unless screenshot mode hides it.
     */
    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        if((p_PlayKeyAll(99, 1)!=0 || p_PlayKeyAll(13, 1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=1;
            m_PausedMenu=0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if(m_ScreenshotMode==0){
            if(m_KeyPadMouse!=2){
                p_Alpha(0.2f);
            }
            if(p_Button(97, 16.0f, 16.0f, 0)!=0 && m_Paused==0){
                m_Paused=1;
                m_PausedMove=1;
                m_mdis=1;
                m_PausedMenu=0;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            p_Alpha(1.0f);
        }
        if(m_Paused==1){
            p_PauseMenu();
        }
        return 0;
    }
    /**
     * Plays "sfx/<name>.ogg" when music streaming exists; any running tune stops first. It plays
     * only in sound modes 1 and 3. "-1" replays m_LastTune, which p_OptionBox uses after
     * re-enabling music.
     */
    public final int p_PlayTune(String t_fname, int t_floop){
        if(bb_.g_HasMusicStream!=0){
            // "-1" replays the last tune, and does nothing when none is known, as an empty name does.
            if(t_fname.compareTo("-1")==0){
                t_fname=m_LastTune;
            }
            if(t_fname.compareTo("")!=0){
                m_LastTune=t_fname;
                t_fname="sfx/"+t_fname;
                t_fname=t_fname+".ogg";
                if(m_J_MusicPlaying!=0){
                    bb_audio.g_StopMusic();
                    m_J_MusicPlaying=0;
                }
                if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
                    bb_audio.g_PlayMusic(t_fname, t_floop);
                    m_J_MusicPlaying=1;
                }
            }
        }
        return 0;
    }
    public final int p_ResetObj(){
        int t_fn = 0;
        while(t_fn<=5099){
            m_obj[t_fn]=0.0f;
            t_fn+=1;
        }
        return 0;
    }
    /**
     * Zeroes all 5,000,000 floats at every game start.
     */
    public final int p_ResetGrid(){
        int t_fn = 0;
        while(t_fn<=4999999){
            m_grid[t_fn]=0.0f;
            t_fn+=1;
        }
        return 0;
    }
    /**
     * Reseeds from the clock and re-rolls every star. A count from 1 to 499 replaces m_MostStars;
     * anything else keeps the current count.
     */
    public final int p_ResetStars(int t_newfigure){
        p_SeedRnd(bb_app.g_Millisecs());
        if(t_newfigure>0 && t_newfigure<500){
            m_MostStars=t_newfigure;
        }
        //'reset stars
        int t_astar = 0;
        while(t_astar<=m_MostStars){
            m_Star[t_astar*10]=p_Rand(0.0f, 255.0f);
            m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f, bb_.g_jscrw+8.0f);
            m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f, bb_.g_jscrh+8.0f);
            m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f, 0.8f);
            m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f, 360.0f);
            m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f, 0.5f);
            t_astar+=1;
        }
        return 0;
    }
    /**
     * Frees particles by zeroing only their kind slot; the other slots are overwritten when a
     * particle is reused.
     */
    public final int p_ResetParticles(int t_newfigure){
        if(t_newfigure>0 && t_newfigure<500){
            m_MostParticles=t_newfigure;
        }
        //'reset particles
        int t_apart = 0;
        while(t_apart<=m_MostParticles){
            m_Part[t_apart*10]=0.0f;
            t_apart+=1;
        }
        return 0;
    }
    /**
     * Clears the first 500 of the 512 player slots.
     */
    public final int p_ResetPlayers(){
        int t_fn = 0;
        while(t_fn<=499){
            m_plr[t_fn]=0.0f;
            t_fn+=1;
        }
        return 0;
    }
    /**
     * Resets all per-game state before p_MakePath builds a level.
     */
    public final int p_FlushGame(){
        p_ResetObj();
        p_ResetGrid();
        p_ResetStars(100);
        p_ResetParticles(250);
        p_ResetPlayers();
        m_Paused=0;
        m_Score=0;
        m_EndofGame=0;
        m_Ending=0;
        m_EndReason=0;
        m_scrx=0.0f;
        m_scry=0.0f;
        m_aimx=0.0f;
        m_aimy=0.0f;
        return 0;
    }
	/**
	 * Builds a level from a seed of level*65, so each level always has the same layout. Two paths
	 * wander down the grid, one per half, three cells wide. Hazard rows, moving hazards and
	 * pickups are added by level-based chances, and path cells become plain tiles at the end. It
	 * also sets the start camera, scroll cap and tune.
	 */
	public final int p_MakePath(int level){
		m_plr[89]=50.0f;
		p_SeedRnd(level*65);
		m_a=4;
		m_b=14;
		m_plr[1]=m_a;
		m_plr[2]=0.0f;
		m_plr[11]=m_b;
		m_plr[12]=0.0f;
		m_plr[3]=m_a;
		m_plr[4]=0.0f;
		m_plr[13]=m_b;
		m_plr[14]=0.0f;
		m_c=1;
		m_d=1;
		m_y=0;
		while(m_y<=99){
			m_x=0;
			while(m_x<=19){
				m_i=(m_y*20+m_x)*10;
				m_grid[m_i]=0.0f;
				m_e=0;
				m_f=0;
				// Marks cells within one column of each path: 1 for the left path, 2 for the
				// right, 3 where they touch.
				if(m_x==m_a || m_x==m_a-m_c || m_x==m_a+m_c){
					m_e=1;
				}
				if(m_x==m_b || m_x==m_b-m_d || m_x==m_b+m_d){
					m_f=1;
				}
				if(m_e==1){
					m_grid[m_i]=1.0f;
				}
				if(m_f==1){
					m_grid[m_i]=2.0f;
				}
				if(m_e==1 && m_f==1){
					m_grid[m_i]=3.0f;
				}
				m_x+=1;
			}
			// Hazard row chance per attempt is 2 in 10 below level 4, 2 in 7 below level 7, and 2
			// in 5 after that. There are three attempts per row, from level 3 on, and a hit fills
			// empty cells within 1..3 of a random column with tiles 9..16.
			m_t=5;
			if(level<7){
				m_t=7;
			}
			if(level<4){
				m_t=10;
			}
			m_e=0;
			while(m_e<=2){
				if(bb_random.g_Rnd2(0.0f,(float)(m_t))<2.0f && m_y>1 && (float)(m_y)<m_plr[89] && level>2){
					m_h=p_Rand(0.0f,19.0f);
					m_w=p_Rand(1.0f,3.0f);
					m_x=m_h-m_w;
					while(m_x<=m_h+m_w){
						m_i=(m_y*20+m_x)*10;
						if(m_grid[m_i]==0.0f){
							m_grid[m_i]=p_Rand(9.0f,16.0f);
						}
						m_x+=1;
					}
				}
				m_e+=1;
			}
			// Moving hazards per row: none below level 5, then 1, 2 and 3 as level passes 10 and
			// 15. Their pattern can reach 2, 4 or 5 above levels 10 and 16.
			m_m=3;
			if(level<15){
				m_m=2;
			}
			if(level<10){
				m_m=1;
			}
			if(level<5){
				m_m=0;
			}
			m_t=2;
			if(level>10){
				m_t=4;
			}
			if(level>16){
				m_t=5;
			}
			m_e=1;
			while(m_e<=m_m){
				if(m_y>2 && (float)(m_y)<m_plr[89]-2.0f){
					m_x=p_Rand(0.0f,9.0f);
					// Even rows place them in the right half and odd rows in the left, only on
					// empty cells beside a path cell; speed is 0.5..2 degrees a frame, reversed on
					// rows where y%4 < 2.
					if(m_y%2==0){
						m_x=p_Rand(10.0f,19.0f);
					}
					m_i=(m_y*20+m_x)*10;
					if(m_grid[m_i]==0.0f && (m_grid[m_i+10]==1.0f || m_grid[m_i+10]==2.0f || m_grid[m_i-10]==1.0f || m_grid[m_i-10]==2.0f)){
						m_grid[m_i+2]=p_Rand(1.0f,(float)(m_t));
						m_grid[m_i+3]=bb_random.g_Rnd2(0.0f,360.0f);
						m_grid[m_i+4]=bb_random.g_Rnd2(0.5f,2.0f);
						if(m_y%4<2){
							m_grid[m_i+4]=-m_grid[m_i+4];
						}
					}
				}
				m_e+=1;
			}
			// Each path moves up to one column with a 60% chance per row and stays within its
			// half.
			if(bb_random.g_Rnd2(0.0f,10.0f)<6.0f){
				m_a+=p_Rand(-1.0f,1.0f);
			}
			if(bb_random.g_Rnd2(0.0f,10.0f)<6.0f){
				m_b+=p_Rand(-1.0f,1.0f);
			}
			if(m_a<0){
				m_a=0;
			}
			if(m_b<10){
				m_b=10;
			}
			if(m_a>9){
				m_a=9;
			}
			if(m_b>19){
				m_b=19;
			}
			m_y+=1;
		}
		m_y=0;
		while(m_y<=99){
			m_d=0;
			m_e=0;
			m_x=0;
			while(m_x<=19){
				m_i=(m_y*20+m_x)*10;
				m_u=((m_y-1)*20+m_x)*10;
				m_c=0;
				if(m_x>9){
					m_c=1;
				}
				m_f=0;
				if(m_x%2==m_y%2){
					m_f=1;
				}
				// At most one pickup per half per row, with a 10% chance on path cells whose
				// column and row have the same parity, from row 2 on.
				if(m_grid[m_i]==1.0f && bb_random.g_Rnd2(0.0f,20.0f)<2.0f && m_f==1 && m_y>1 && m_d==0){
					m_grid[m_i+1]=1.0f;
					m_d=1;
				}
				if(m_grid[m_i]==2.0f && bb_random.g_Rnd2(0.0f,20.0f)<2.0f && m_f==1 && m_y>1 && m_e==0){
					m_grid[m_i+1]=1.0f;
					m_e=1;
				}
				// Path and empty cells become tile 0 on the left and 1 on the right, the values
				// p_Game changes to 2 and 3 when visited.
				if(m_grid[m_i]==0.0f || m_grid[m_i]==1.0f || m_grid[m_i]==2.0f){
					m_grid[m_i]=m_c;
				}
				// A hazard cell directly below another hazard becomes tile 17.
				if(m_y>0 && m_grid[m_u]>8.0f && m_grid[m_u]<18.0f && m_grid[m_i]>8.0f && m_grid[m_i]<18.0f){
					m_grid[m_i]=17.0f;
				}
				m_x+=1;
			}
			m_y+=1;
		}
		// The camera starts 260 units up so the first rows appear lower on screen; level 1 gets a
		// lower scroll cap.
		m_scry=-260.0f;
		m_aimy=-260.0f;
		m_scrx=0.0f;
		m_aimx=0.0f;
		m_plr[20]=0.0f;
		m_plr[21]=0.4f;
		if(level==1){
			m_plr[21]=0.3f;
		}
		// Picks one of three tunes by game type modulo 3.
		int typeIndex=m_GameType%3;
		if(typeIndex==1){
			p_PlayTune("artichoke",1);
		}else{
			if(typeIndex==2){
				p_PlayTune("broccoli",1);
			}else{
				p_PlayTune("horseraddish",1);
			}
		}
		return 0;
	}
	/**
	 * Enters play mode, resets state and builds the level; the tune chosen in p_MakePath replaces
	 * the one started here.
	 */
	public final int p_LoadGame(){
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		p_FlushGame();
		p_MakePath(m_GameType);
		return 0;
	}
	/**
	 * Finds the first top-10 slot the score meets or beats and returns its ordinal, or an empty
	 * string if none. The 1-based rank is left in m_n for p_GameOver.
	 */
	public final String p_MyNth(){
		String text="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m+=1;
		}
		if(m_n==1){
			text="1st!";
		}else{
			if(m_n==2){
				text="2nd";
			}else{
				if(m_n==3){
					text="3rd";
				}else{
					if(m_n==4){
						text="4th";
					}else{
						if(m_n==5){
							text="5th";
						}else{
							if(m_n==6){
								text="6th";
							}else{
								if(m_n==7){
									text="7th";
								}else{
									if(m_n==8){
										text="8th";
									}else{
										if(m_n==9){
											text="9th";
										}else{
											if(m_n==10){
												text="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return text;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Game-over overlay and timing. In play, m_Ending counts up; at 90 it switches to mode 2 to
	 * record the result and continues at 75. Back in the menu it counts down 2 a frame, so the
	 * overlay fades out over about 38 frames.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			// Lifts the scroll cap, so the level keeps accelerating behind the overlay, and locks
			// input.
			m_plr[21]=240.0f;
			m_kdis=1;
			m_mdis=1;
			// Darkens by m_Ending/40 up to 0.7, while the bars and words slide 12 units a frame
			// toward 45% of the height.
			float fade=(float)(m_Ending)/40.0f;
			if(fade>0.7f){
				fade=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,fade);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y)*2.0f,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-(float)(m_y)*2.0f,bb_.g_jscrh*0.55f-8.0f,(float)(m_y)*2.0f+1.0f,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			if(m_EndReason==-1){
				p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Quit",1.0f,1.0f,0);
				p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"Game",1.0f,1.0f,0);
			}else{
				if(m_EndReason==1){
					p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Bad",1.0f,1.0f,0);
					p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"Luck",1.0f,1.0f,0);
				}else{
					if(m_EndReason==2){
						p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Level",1.0f,1.0f,0);
						p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"Complete",1.0f,1.0f,0);
					}else{
						p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f,0);
						p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"OVER",1.0f,1.0f,0);
					}
				}
			}
			// Ranks against the scores from before p_LoadMenu inserts this one.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(m_y)/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	/**
	 * Draws a rectangle and tests touches against an area extending 6 units before its left and
	 * top edges and 12 beyond its right and bottom edges.
	 */
	public final int p_Touch(float x,float y,float w,float h){
		p_Rect(x,y,w,h);
		int hit=0;
		for(int touchIndex=0;touchIndex<=9;touchIndex++){
			if(m_td[touchIndex]!=0 && (float)(m_tx[touchIndex])>x-6.0f && (float)(m_ty[touchIndex])>y-6.0f && (float)(m_tx[touchIndex])<x+w+12.0f && (float)(m_ty[touchIndex])<y+h+12.0f){
				hit=1;
			}
		}
		return hit;
	}
	/**
	 * Options panel, sliding in over 30 frames. It offers back, sound mode, g_iCadeControls and a
	 * quit row, chosen by touch or by m_OptionsSelect with keys. Its own debounce flags m_Okdis
	 * and m_Omdis replace the shared ones, which it holds set so that nothing behind it reacts.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		// corner markers on Ouya
		if(bb_.g_isOuya==1){
			// Draws corner markers where bb_.g_isOuya is 1.
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
m_kdis=1;m_mdis=1;
// Input is locked until the slide-in has finished.
if(m_OptionsIn!=30){m_Okdis=1;m_Omdis=1;}
		p_SetCol(150,75,0,0.85f);
		// The panel drops 24 units per frame remaining.
		p_Rect(50,((30-m_OptionsIn)*24)+0,bb_.g_jscrw-100,bb_.g_jscrh);
		p_SetCol(255,255,255,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);if(m_OptionsSelect==0){p_SetSize(2.0f,-3717.0f);}	
		m_x=100-(((30-m_OptionsIn)*12));
		m_y=60;
			p_SetRot(0-m_CogSpin*0.66f);p_DrawImg(95,m_x,m_y,8);
			p_SetRot(m_CogSpin*0.33f);p_DrawImg(95,m_x,m_y,9);
			m_s=10;
		// The back cog's touch result goes into m_a, which back-key presses also set.
		p_SetRot(m_CogSpin);m_a=p_Button(95,m_x,m_y,m_s);

		if(p_PlayKeyAll(99,1)!=0){m_a=1;}
		// Closing saves settings, so sound and overscan changes persist.
		if(m_a!=0){
if(m_Omdis==0&&m_Okdis==0){
			m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();m_kdis=1;m_mdis=1;
}
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);p_Text(m_x+76,m_y,"<"+"[BACK]",0.0f,1.0f,0);
if(bb_.g_isOuya==1){
		m_y=92-((30-m_OptionsIn)*12);
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);p_Text(bb_.g_jscrw*0.6f,m_y,"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
		p_SetCol(0,128,255,0.5f);
		p_SetSize(1.0f,-3717.0f);p_Rect((bb_.g_jscrw*0.6f)-128,m_y-5,256,9);
		p_SetCol(255,255,0,0.75f);
		p_Rect(((bb_.g_jscrw*0.6f)-132)+(m_Set[14]*2.67f),m_y-8,8,16);
		// Same overscan slider as in p_PauseMenu, placed at 60% of the width.
		if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,m_y-8,256,16)!=0&&m_mdis==0){
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
			if(bb_.g_overscan>1.0f){m_Set[14]=1;}
			if(bb_.g_overscan<32.0f){m_Set[14]=96;}
		}
		if(p_PlayKeyAll(14,1)!=0&&m_Okdis==0){m_Set[14]=m_Set[14]-16;m_Okdis=1;}
		if(p_PlayKeyAll(15,1)!=0&&m_Okdis==0){m_Set[14]=m_Set[14]+16;m_Okdis=1;}
		if(m_Set[14]<1){m_Set[14]=1;}
		if(m_Set[14]>96){m_Set[14]=96;}
		bb_.g_overscan=m_Set[14];
}


		//Sound
		m_o=1;
		m_x=100;m_y=130+(((30-m_OptionsIn)*24));
		p_SetCol(0,0,160,0.5f);if(m_OptionsSelect==m_o){p_SetCol(0,180,255,0.5f);}
		// Each row is a touch strip; touching it also moves the keyboard highlight there. Any face
		// button on the highlighted row counts as activation.
		m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-((m_x-16)*2),24);
		if(m_a==1){m_OptionsSelect=m_o;}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0){m_a=1;}
			if(p_PlayKeyAll(11,1)!=0){m_a=1;}
			if(p_PlayKeyAll(12,1)!=0){m_a=1;}
			if(p_PlayKeyAll(13,1)!=0){m_a=1;}
			if(p_PlayKeyAll(14,1)!=0){m_a=1;}
			if(p_PlayKeyAll(15,1)!=0){m_a=1;}
		}
		p_SetCol(255,255,255,1.0f);
		p_SetSize(2.0f,-3717.0f);
// Without music streaming, the only modes are off (0) and on (1); any other value resets to 0.
if(bb_.g_HasMusicStream==0){
		if(m_Set[5]==0){p_Text(m_x,m_y,"Sound : Off",0.0f,0.0f,0);}
		if(m_Set[5]==1){p_Text(m_x,m_y,"Sound : On",0.0f,0.0f,0);}
if(m_Set[5]<0||m_Set[5]>1){m_Set[5]=0;}
}
if(bb_.g_HasMusicStream==1){
		if(m_Set[5]==0){p_Text(m_x,m_y,"Sound : Off",0.0f,0.0f,0);}
		if(m_Set[5]==1){p_Text(m_x,m_y,"Sound : SFX + Music",0.0f,0.0f,0);}
		if(m_Set[5]==2){p_Text(m_x,m_y,"Sound : SFX",0.0f,0.0f,0);}
		if(m_Set[5]==3){p_Text(m_x,m_y,"Sound : Music",0.0f,0.0f,0);}
if(m_Set[5]<0||m_Set[5]>3){m_Set[5]=0;}

}
		if(m_a!=0&&m_Okdis==0&&m_Omdis==0){
if(bb_.g_HasMusicStream==1){
	// With streaming, the mode cycles 0 off, 1 effects and music, 2 effects, 3 music. For example,
	// 3 goes to 0 and stops the tune; entering 1 or 3 during play restarts the last tune.
	m_Set[5]=(m_Set[5]+1)%4;
	if(m_Set[5]==2||m_Set[5]==0){p_StopTune();}
	if(m_Set[5]==1||m_Set[5]==3){
		if(m_GameMode>9){p_PlayTune("-1",1);}
	}
}
if(bb_.g_HasMusicStream==0){
	m_Set[5]=1-m_Set[5];
		if(m_Set[5]<0||m_Set[5]>1){m_Set[5]=0;}
}
			m_Okdis=1;m_Omdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		//iCade
if(bb_.g_isOuya==0){
		// The g_iCadeControls toggle exists only where bb_.g_isOuya is 0; toggling also clears
		// virtual buttons 0..19 so none stay stuck.
		m_o+=1;
		m_x=100;m_y+=40;
		p_SetCol(0,0,160,0.5f);if(m_OptionsSelect==m_o){p_SetCol(0,180,255,0.5f);}
		m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-((m_x-16)*2),24);
		if(m_a==1){m_OptionsSelect=m_o;}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0){m_a=1;}
			if(p_PlayKeyAll(11,1)!=0){m_a=1;}
			if(p_PlayKeyAll(12,1)!=0){m_a=1;}
			if(p_PlayKeyAll(13,1)!=0){m_a=1;}
			if(p_PlayKeyAll(14,1)!=0){m_a=1;}
			if(p_PlayKeyAll(15,1)!=0){m_a=1;}
		}
		p_SetCol(255,255,255,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_iCadeControls==0){p_Text(m_x,m_y,"iCade : Off",0.0f,0.0f,0);}
		if(bb_.g_iCadeControls==1){p_Text(m_x,m_y,"iCade : On",0.0f,0.0f,0);}
		if(m_a!=0&&m_Okdis==0&&m_Omdis==0){
			bb_.g_iCadeControls=1-bb_.g_iCadeControls;
			p_iCade(bb_.g_iCadeControls);
			m_Okdis=1;m_Omdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
for(int t_fn=0;t_fn<=19;t_fn+=1){m_but[t_fn]=0;}
		}
}
		//quit
if(m_Paused==0&&bb_.g_isOuya==1){
		// The quit row appears only from the menu where bb_.g_isOuya is 1 and ends through
		// bb_std_lang.error.
		m_o+=1;
		m_x=(int)(bb_.g_jscrw-264);m_y+=40;
		if(m_Orientation==0){m_y+=40;}
		p_SetCol(0,0,160,0.5f);
if(m_OptionsSelect==m_o){p_SetCol(0,180,255,0.5f);}
		m_a=p_Touch(m_x-16,m_y-2,180,24);
		if(m_a==1){m_OptionsSelect=m_o;}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0){m_a=1;}
			if(p_PlayKeyAll(11,1)!=0){m_a=1;}
			if(p_PlayKeyAll(12,1)!=0){m_a=1;}
			if(p_PlayKeyAll(13,1)!=0){m_a=1;}
			if(p_PlayKeyAll(14,1)!=0){m_a=1;}
			if(p_PlayKeyAll(15,1)!=0){m_a=1;}
		}
		p_SetCol(255,255,255,1.0f);
		p_SetSize(2.0f,-3717.0f);p_Text(m_x,m_y,"Quit",0.0f,0.0f,0);
		if(m_a!=0&&m_Okdis==0&&m_Omdis==0){
bb_std_lang.error("");
		}
}
		// back out of the options with a key while the back button is selected
		if(m_Okdis==0&&(p_PlayKeyAll(15,1)!=0||p_PlayKeyAll(10,1)!=0||p_PlayKeyAll(11,1)!=0)&&m_OptionsSelect==0){m_Okdis=1;m_OptionsOn=0;p_PlaySFX(99,1.0f,1.0f,0.0f);p_Save();}
		// move the selection up and down
		if(m_Okdis==0&&(p_PlayKeyAll(0,1)!=0||p_PlayKeyAll(3,1)!=0)&&m_OptionsSelect>0){m_OptionsSelect-=1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		// The highlight runs from 0 (back) to m_o, the last row built this frame.
		if(m_Okdis==0&&(p_PlayKeyAll(8,1)!=0||p_PlayKeyAll(5,1)!=0)&&m_OptionsSelect<m_o){m_OptionsSelect+=1;m_Okdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		if(m_mdAll==0){m_Omdis=0;}
		// Key debounce clears only once no tracked action is held; 16 and 17 always read 0 in
		// p_PlayKey.
		if(p_PlayKeyAll(0,1)==0&&p_PlayKeyAll(3,1)==0&&p_PlayKeyAll(5,1)==0&&p_PlayKeyAll(8,1)==0&&p_PlayKeyAll(10,1)==0&&p_PlayKeyAll(11,1)==0&&p_PlayKeyAll(12,1)==0&&p_PlayKeyAll(13,1)==0&&p_PlayKeyAll(14,1)==0&&p_PlayKeyAll(15,1)==0&&p_PlayKeyAll(16,1)==0&&p_PlayKeyAll(17,1)==0&&p_PlayKeyAll(99,1)==0){m_Okdis=0;}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Zero-pads the number to three digits. For example, 5 loads "sfx/005.wav" and 42
	 * "sfx/042.wav".
	 */
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9&&t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Creates a blank image, records its size with one frame, and remembers the slot in
	 * m_ToTileNum.
	 */
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		m_imgd[(t_fi)*3]=t_width;
		m_imgd[(t_fi)*3+1]=t_height;
		m_imgd[(t_fi)*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	/**
	 * Loads one stage of assets per update so the loading screen keeps drawing between stages.
	 * Values 1..13 each load a set, and any other value ends loading and calls p_BankLoad. Menus
	 * run only while m_J_Loader is 0, and p_OnRender restarts it at 1 after a resize.
	 */
	public final int p_Loader(){
	m_J_Retina=1;m_J_RetinaD=1.0f;
	if(bb_app.g_DeviceWidth()>630||bb_app.g_DeviceHeight()>630){m_J_Retina=2;m_J_RetinaD=0.5f;}
	if(bb_app.g_DeviceWidth()>1230||bb_app.g_DeviceHeight()>1230){m_J_Retina=4;m_J_RetinaD=0.25f;}
	if(bb_.g_UseHDImages==0){m_J_Retina=1;m_J_RetinaD=1.0f;}
		switch(m_J_Loader){
		case 1:	
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
			break;
		case 2:
			p_LoadImg(95,"common/Buttons",64,64,16,1);
			p_LoadSFX(1);
			break;
		case 3:
			p_LoadImg(94,"common/dpad",32,32,16,1);
			p_LoadSFX(98);
			break;
		case 4:
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			// The jingle plays once per run, using the sound loaded in stage 1, and is subject to
			// the sound mode.
			if(m_FirstLoad_Jingle==0){p_PlaySFX(96,1.0f,1.0f,0.0f);m_FirstLoad_Jingle=1;}
			break;
		case 5:
			p_LoadFont(90,"fonts/shadow_editundo",7,10);
			p_LoadSFX(99);
			break;
		case 6:
			p_LoadImg(99,"menu",256,256,4,1);p_LoadImg(98,"logo",256,128,1,1);
p_LoadSFX(95);
			break;
		case 7:
			p_LoadImg(80,"BadgesA",64,64,64,1);
			p_LoadImg(96,"parts",8,8,256,1);
			break;
		case 8:
p_LoadImg(85,"common/circle",256,256,4,1);
p_LoadImg(86,"common/light",32,32,4,1);
			break;
		case 9:
			p_LoadImg(2,"gfx",28,28,81,1);
			break;
		case 10:
			p_LoadSFX(1);p_LoadSFX(2);
			break;
		case 11:
			p_LoadSFX(3);p_LoadSFX(4);
			break;
		case 12:
			p_LoadSFX(5);p_LoadSFX(6);
			break;
		case 13:
			p_LoadSFX(7);p_LoadSFX(8);
			break;
		default:
			// loading finished
			m_J_Loader=0;
			p_BankLoad();
			break;
		}
		if(m_J_Loader>0){m_J_Loader+=1;}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Hit test using only the first touch slot, so the pad can be dragged by one finger while a
	 * second finger resizes it.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_Button0=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		if(m_tx[0]>t_fx-((m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f)&&m_tx[0]<t_fx+((m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f)&&m_ty[0]>t_fy-((m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f)&&m_ty[0]<t_fy+((m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f)&&m_mdAll>0){t_Button0=1;}
		
		return t_Button0;
	}
	/**
	 * Shows up to 13 badge notices stacked from the bottom, 34 units apart. Each slides in at 16
	 * units a tick, fully in after 10 ticks, slides out from tick 230 and is cleared after 240. An
	 * icon is drawn only for ids below 64, the frame count of image 80.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while(m_b<=12){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]+=1;
				// slide in, hold, then slide out
				m_x=(-m_w+(m_BadgeTick[m_b]*16));
				if(m_BadgeTick[m_b]>(240-(m_w/16))){m_x=-m_w+((240-m_BadgeTick[m_b])*16);
				}
				if(m_x>0){m_x=0;}
				if(m_BadgeTick[m_b]>240){m_BadgeTick[m_b]=0;}
				p_SetCol(0.0f,0.0f,80.0f,0.80f);
				p_Rect(m_x,(bb_.g_jscrh-((m_b+1)*34)),m_w,32);
				
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text(m_x+16,4+(bb_.g_jscrh-((m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);p_DrawImg(80,m_x+(m_w-16),(bb_.g_jscrh-((m_b+1)*34))+16,m_BadgeGet[m_b]);p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b+=1;	
		}
		
		return 0;
	}
	/**
	 * Per-frame logic in a fixed order. It reads special keys, runs async events, syncs music with
	 * pause and measures update rate. Then it maps the pointer into virtual space, resets touches
	 * and debounce, dispatches on m_GameMode or runs the loader, and decodes key letters. Last
	 * come one-shot button clearing, the on-screen pad, tilt input, debug text and badge notices.
	 */
	@Override
	public final int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		if((bb_.g_isOuya)==0){
			// Slot 19 holds a one-frame hit read by the back actions 98 and 99.
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if((bb_.g_isOuya)==1){
			m_but[19]=(bb_input.g_JoyHit(14,0)>0 ? 1 : 0);
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=(1-bb_.g_DebugMode);
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=(1-m_ScreenshotMode);
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		// Delivers pending HTTP completions to p_OnHttpRequestComplete.
		bb_asyncevent.g_UpdateAsyncEvents();
		if((bb_.g_HasMusicStream)==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)(1000.0f/(bb_app.g_Millisecs()-m_lmsu));
		}
		m_fpsua=(int)((m_fpsua*9+m_fpsu)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		// Reverses p_OnRender's mapping using its last scale: subtract the overscan offset, then
		// divide.
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On a new press the previous position is set to the current one, so the first frame shows
		// no movement.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// From here on in this update, mouse down, press state and mouse debounce all read 0.
		m_md=0;
		m_mdAll=0;
		m_mdis=0;
		m_mdel=0;
		if((bb_.g_isOuya)==1){
			m_KeyPadMouse=1;
		}
		// Key debounce is released only when no tracked action is held on any controller.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Back in menu mode closes the credits and badges panels; p_OptionBox handles its own back
		// key.
		if(m_kdis==0 && m_mdis==0){
			if(p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		if((m_OptionsOn)==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}else if(m_GameMode==2){
				p_LoadMenu();
				if(m_EndReason==2){
					p_PlaySFX(96,1.0f,1.0f,0.0f);
				}
				m_GameMode=1;
			}else if(m_GameMode==4){
				p_OuyaQuit();
			}else if(m_GameMode==5){
				p_WaitStart(0);
			}else if(m_GameMode==10){
				if((m_Paused)==0){
					p_Game();
				}
				p_InGame();
			}else if(m_GameMode==11){
				p_LoadGame();
			}
			// The game-over overlay runs in play once the game has ended, and in modes 1 and 2 so
			// it can fade out.
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			// The options panel keeps drawing while it slides out.
			if((m_OptionsOn)==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			// The badges panel eases one eighth of the way toward 140 units short of the full
			// width, snapping within 8.
			if(m_BadgesOn==0 && m_BadgesIn>0.0f){
				m_BadgesIn-=(m_BadgesIn-0.0f)/8.0f;
				if(m_BadgesIn<8.0f){
					m_BadgesIn=0.0f;
				}
			}
			float t_fw=bb_.g_jscrw-140.0f;
			if((m_BadgesOn)==1 && m_BadgesIn<t_fw){
				m_BadgesIn-=(m_BadgesIn-t_fw)/8.0f;
				if(bb_math.g_Abs2(m_BadgesIn-t_fw)<8.0f){
					m_BadgesIn=t_fw;
				}
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		// Each button has one letter that sets its slot to 2 when pressed and another that sets 0
		// when released; all queued letters are read.
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter when a button goes down and another when it comes up
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_letter=String.valueOf((char)(m_a));
					if(t_letter.compareTo("W")==0 || t_letter.compareTo("w")==0){
						m_but[0]=2;
					}else if(t_letter.compareTo("E")==0 || t_letter.compareTo("e")==0){
						m_but[0]=0;
					}else if(t_letter.compareTo("X")==0 || t_letter.compareTo("x")==0){
						m_but[8]=2;
					}else if(t_letter.compareTo("Z")==0 || t_letter.compareTo("z")==0){
						m_but[8]=0;
					}else if(t_letter.compareTo("A")==0 || t_letter.compareTo("a")==0){
						m_but[3]=2;
					}else if(t_letter.compareTo("Q")==0 || t_letter.compareTo("q")==0){
						m_but[3]=0;
					}else if(t_letter.compareTo("D")==0 || t_letter.compareTo("d")==0){
						m_but[5]=2;
					}else if(t_letter.compareTo("C")==0 || t_letter.compareTo("c")==0){
						m_but[5]=0;
					}else if(t_letter.compareTo("Y")==0 || t_letter.compareTo("y")==0){
						m_but[13]=2;
					}else if(t_letter.compareTo("T")==0 || t_letter.compareTo("t")==0){
						m_but[13]=0;
					}else if(t_letter.compareTo("U")==0 || t_letter.compareTo("u")==0){
						m_but[14]=2;
					}else if(t_letter.compareTo("F")==0 || t_letter.compareTo("f")==0){
						m_but[14]=0;
					}else if(t_letter.compareTo("I")==0 || t_letter.compareTo("i")==0){
						m_but[15]=2;
					}else if(t_letter.compareTo("M")==0 || t_letter.compareTo("m")==0){
						m_but[15]=0;
					}else if(t_letter.compareTo("O")==0 || t_letter.compareTo("o")==0){
						m_but[16]=2;
					}else if(t_letter.compareTo("G")==0 || t_letter.compareTo("g")==0){
						m_but[16]=0;
					}else if(t_letter.compareTo("H")==0 || t_letter.compareTo("h")==0){
						m_but[10]=2;
					}else if(t_letter.compareTo("R")==0 || t_letter.compareTo("r")==0){
						m_but[10]=0;
					}else if(t_letter.compareTo("J")==0 || t_letter.compareTo("j")==0){
						m_but[11]=2;
					}else if(t_letter.compareTo("N")==0 || t_letter.compareTo("n")==0){
						m_but[11]=0;
					}else if(t_letter.compareTo("K")==0 || t_letter.compareTo("k")==0){
						m_but[12]=2;
					}else if(t_letter.compareTo("P")==0 || t_letter.compareTo("p")==0){
						m_but[12]=0;
					}else if(t_letter.compareTo("L")==0 || t_letter.compareTo("l")==0){
						m_but[17]=2;
					}else if(t_letter.compareTo("V")==0 || t_letter.compareTo("v")==0){
						m_but[17]=0;
					}
				}
			}while(!(m_a==0));
		}
		// Clears one-frame presses (value 1) in slots 0..18, leaving held letters (2).
		for(int t_fen=0;t_fen<=18;t_fen=t_fen+1){
			if(m_but[t_fen]==1){
				m_but[t_fen]=0;
			}
		}
		// On-screen pad, used only outside the menu. Its position is clamped within 32 units of
		// the edges and its scale to 0.8..2.5 (setting 8..25). The pad y is measured from the
		// bottom, and arrow buttons 32 scaled units from the centre set one-frame presses.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			// keep the on-screen pad inside the screen and its scale in range
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if(m_Set[10]>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if(m_Set[11]>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-m_Set[11]);
			m_DPadZ=m_Set[12]/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,m_DPadX-32.0f*m_DPadZ,m_DPadY,4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,m_DPadX,m_DPadY-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,m_DPadX,m_DPadY+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,m_DPadX+32.0f*m_DPadZ,m_DPadY,6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,m_DPadX,m_DPadY,5.0f);
			// While paused, dragging with one finger moves the pad, and a second finger resizes
			// it.
			if((m_Paused)>0){
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,m_DPadX,m_DPadY,0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);
				}
				if((m_td[1])==0){
					m_e=0;
					m_f=0;
				}
				// two-finger spread resizes the pad
				if(m_td[0]!=0 && m_td[1]!=0){
					// m_d is always minus the finger distance, in 16-unit steps, so spreading the
					// fingers raises the scale. For example, going from 160 to 192 apart changes
					// m_d from -10 to -12 and adds 2 to the setting.
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d/=16;
					if((m_e)==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
			// Two action buttons mirror the pad's position on the right side.
			if(p_Button(94,bb_.g_jscrw-(m_DPadX-24.0f*m_DPadZ),m_DPadY-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-(m_DPadX+24.0f*m_DPadZ),m_DPadY+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured from the calibrated level, eased a quarter of the way each frame;
			// the button in the bottom-left corner sets the current tilt as level.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){m_J_AXU=m_J_AX;}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){m_J_AYU=m_J_AY;}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		// Tilt is zeroed while g_iCadeControls is on.
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,""+String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,""+String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
		}
		p_ShowBadges();
		return 0;
	}
	/**
	 * Acts only on the request sent by p_GetURL; a non-empty body sets bb_.g_J_On_Able.
	 */
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			if(m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
	}
}
