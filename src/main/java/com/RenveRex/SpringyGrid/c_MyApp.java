package com.RenveRex.SpringyGrid;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_TotalWords;
	int m_wlb;
	int m_KeyPadMouse;
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	int m_MenuSelect;
	float m_MenuScrollAim;
	String m_URLData;
	c_HttpRequest m_get_req;
	int m_GotURL;
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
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
	boolean[] m_Badge;
	int[] m_but;
	int[] m_Set;
	int[] m_High;
	int m_m;
	int m_d;
	int[] m_chan;
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	float m_scaleX;
	float m_scaleY;
	int m_r;
	int m_Orientation;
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
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td;
	int[] m_tx;
	int[] m_ty;
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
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
	float[] m_Star;
	int m_i;
	float[] m_grid;
	int m_b;
	int m_MostParticles;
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
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	public final int p_GetURL(String t_URL,String t_Data)
	{
		m_URLData="N/A";
		// The response is delivered to this object, which implements c_IOnHttpRequestComplete.
		m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,((c_MyApp)this));
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		// The frame size is given in logical pixels and multiplied by the asset scale to match the
		// -hd files.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		// Three ints per slot hold width, height and frame count. t_fi must stay below 100, the
		// size of m_img.
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// Glyph cells are 16x16 logical pixels with 128 frames. m_imgd stores the character
		// spacing instead of the cell size.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Devices above 630 pixels on either side load the 2x assets, and above 1230 the 4x
		// assets. m_J_RetinaD is always the reciprocal of m_J_Retina.
		if (bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if (bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		// With HD images turned off, the 1x assets are always used, whatever the screen size.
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
	 * Reads the saved state as '|'-separated integers in order: 25 settings plus checksum, 8 badge
	 * words plus checksum, then up to 100 score blocks of 20 values plus checksum. A block is read
	 * only when enough fields remain, so a short state keeps the defaults set in p_OnCreate. A
	 * non-numeric field makes Integer.parseInt throw NumberFormatException.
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
		if (bb_std_lang.length(t_bits) > 24) {
			for (t_fn = 0; t_fn <= 24; t_fn = t_fn + 1) {
				m_Set[t_fn] = Integer.parseInt(t_bits[t_fn].trim());
				// Weighting by index means m_Set[0] never affects the checksum. For example, only
				// m_Set[2]=3 nonzero gives 6.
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
				// On a bad checksum, settings fall back to the same defaults as p_OnCreate, with
				// only m_Set[5] set.
				m_Set[5] = 1;
			}
		}
	
		// These minimums also apply when no settings were read. A value below 8 is raised to 10,
		// not to 8.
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
		if (bb_.g_isOuya == 1) {
			bb_.g_overscan = (float)(m_Set[14]);
		}
		if (bb_.g_isOuya == 0) {
			m_Set[14] = 1;
			bb_.g_overscan = 0.0f;
		}
		// The check needs 9 fields: 8 bit words plus the checksum at t_fc+8.
		if (bb_std_lang.length(t_bits) > t_fc + 8) {
			t_sum = 0;
			for (t_fw = 0; t_fw <= 7; t_fw = t_fw + 1) {
				t_fv = Integer.parseInt(t_bits[t_fc + t_fw].trim());
				for (t_fb = 0; t_fb <= 31; t_fb = t_fb + 1) {
					// Bit t_fb of word t_fw becomes badge t_fw*32+t_fb, giving 256 flags. For
					// example, word 1 bit 3 is badge 35.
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
		for (t_fg = 0; t_fg <= 99; t_fg = t_fg + 1) {
			// Each score level holds 10 interleaved pairs. The first value goes to m_High[g*10+h]
			// and the second to m_High[g*10+h+1000]. A bad checksum zeroes only that level.
			if (bb_std_lang.length(t_bits) > t_fc + 20) {
				t_sum = 0;
				for (t_fh = 0; t_fh <= 9; t_fh = t_fh + 1) {
					m_High[t_fg * 10 + t_fh] = Integer.parseInt(t_bits[t_fh * 2 + t_fc].trim());
					t_sum = t_sum + m_High[t_fg * 10 + t_fh] * (t_fh + 4);
					m_High[t_fg * 10 + t_fh + 1000] = Integer.parseInt(t_bits[t_fh * 2 + t_fc + 1].trim());
					// The weights depend on slot and level. A mismatched level cannot pass another
					// level's check by swapping values.
					t_sum = t_sum + m_High[t_fg * 10 + t_fh + 1000] * (t_fg + t_fh + 3);
				}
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
		// Runs to level 100 inclusive, which reads up to index 2000. The menu starts one past the
		// last level whose first second-value is 1 or below -2. If level 4 is the last, it gets 5
		// and the scroll target is -160.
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
		// Each menu row is 32 units tall, so the scroll target is row times -32.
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
		// p_Reload must run after the device size is stored and before any image is loaded, since
		// it sets m_J_Retina.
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
		for(m_n=0;m_n<=1000;m_n+=1){
			m_High[m_n]=0;
		}
	
		// Defaults must be set before p_Load, because p_Load only overwrites blocks found in the
		// saved state.
		p_Load();
		for(m_n=0;m_n<=32;m_n+=1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	@Override
	public final int p_OnRender()
	{
		if (bb_app.g_Millisecs()-m_lmsr>0){
			// Skipped when no millisecond has passed, which avoids dividing by zero.
			m_fpsr=(int)(1000.0f / ((float)(bb_app.g_Millisecs())-(float)(m_lmsr)));
		}
		// Smooths the rate at 90% old plus 10% new. An old value of 60 with a new 30 gives 57.
		m_fpsra=(int)((m_fpsra * 9 + m_fpsr) / 10.0f);
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The clear rectangle overshoots each edge by 1 so no border is left uncovered.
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
		if (bb_app.g_DeviceHeight() > bb_app.g_DeviceWidth()) {
			// In portrait the virtual screen is taken as 1.5 times larger, which shrinks the
			// scale.
			t_multi = 1.5f;	
		}
		// Overscan is removed from both sides before scaling. A width of 1280 with overscan 64 and
		// g_rawscrw 640 in landscape gives 1.8.
		m_scaleX = (float)(bb_app.g_DeviceWidth() - bb_.g_overscan * 2.0f) / (bb_.g_rawscrw * t_multi);
		m_scaleY = (float)(bb_app.g_DeviceHeight() - bb_.g_overscan * 2.0f) / (bb_.g_rawscrh * t_multi);
		float t_rscaleX = (float)(bb_app.g_DeviceWidth()) / (bb_.g_rawscrw * t_multi);
		float t_rscaleY = (float)(bb_app.g_DeviceHeight()) / (bb_.g_rawscrh * t_multi);
	
		m_r = 1;
		if (bb_math.g_Abs2(m_scaleY - 1.0f) < bb_math.g_Abs2(m_scaleX - 1.0f)) {
			m_r = 2;
		}
		// The larger of the two scales wins, and a tie keeps X. Both axes then use that single
		// scale.
		if (m_scaleX > m_scaleY) {
			m_r = 1;
		}
		if (m_scaleY > m_scaleX) {
			m_r = 2;	
		}
	
		if (m_r == 2) {
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			// g_jscrw and g_jscrh are the device size in virtual units and ignore overscan.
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
	
		// The vertical overscan is scaled by the aspect ratio. Overscan 64 on 1920x1080 gives 36.
		float t_o2 = bb_.g_overscan * ((float)(bb_app.g_DeviceHeight()) / (float)(bb_app.g_DeviceWidth()));
		if (m_sprtup > 0) {
			int t_fn = 0;
			// Each sprite entry is 15 floats; the first holds an image index or a shape marker.
			for (t_fn = 0; t_fn <= m_sprtup - 15; t_fn = t_fn + 15) {
				bb_graphics.g_SetAlpha(m_sprt[t_fn + 7]);
				bb_graphics.g_SetColor(m_sprt[t_fn + 10], m_sprt[t_fn + 11], m_sprt[t_fn + 12]);
				float t_5 = m_sprt[t_fn];
				// Marker values select shapes: -3717 is a rectangle and -3716 is an ellipse, both
				// taking position from fields 1-2 and size from fields 4-5. -3715 is a line whose
				// end point is in fields 4-5.
				if (t_5 == -3717.0f) {
					bb_graphics.g_DrawRect(m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 4] * m_scaleX, m_sprt[t_fn + 5] * m_scaleY);
				} else {
					if (t_5 == -3716.0f) {
						bb_graphics.g_DrawEllipse(m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 4] * m_scaleX, m_sprt[t_fn + 5] * m_scaleY);
					} else {
						if (t_5 == -3715.0f) {
							bb_graphics.g_DrawLine(m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 4] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 5] * m_scaleY + t_o2);
						} else {
							// Other negative values and empty image slots draw nothing.
							if (m_sprt[t_fn] > -1.0f && m_img[(int)(m_sprt[t_fn])] != null) {
								// Multiplying by m_J_RetinaD cancels the HD asset scale, so images
								// draw at their logical size.
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[t_fn])], m_sprt[t_fn + 1] * m_scaleX + bb_.g_overscan, m_sprt[t_fn + 2] * m_scaleY + t_o2, m_sprt[t_fn + 3], m_sprt[t_fn + 4] * m_scaleX * m_J_RetinaD, m_sprt[t_fn + 5] * m_scaleY * m_J_RetinaD, (int)(m_sprt[t_fn + 6]));
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
}
