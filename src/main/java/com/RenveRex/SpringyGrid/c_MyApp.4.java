package com.RenveRex.SpringyGrid;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse = 0;
	int m_MenuSelect = 0;
	float m_MenuScrollAim = 0.0f;
	int m_GameMode = 0;
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_n = 0;
	int[] m_High = new int[5000];
	int m_m = 0;
	int m_d = 0;
	int m_fpsra = 0;
	int m_e = 0;
	int m_fpsua = 0;
	int m_mx = 0, m_my = 0;
	int m_mdAll = 0, m_mdis = 0, m_kdis = 0;
	int m_CreditsOn = 0;					//Credits open
	int m_OptionsOn = 0;					//Options open
	int m_BadgesOn = 0;
	float m_J_Scale_X = 0;
	float m_J_Scale_Y = 0;
	float m_BadgesIn = 0;
	float m_BarWide = 0;
	int m_MenuTap = 0;
	float m_dx = 0;
	int m_CogOpt = 1;
	int m_g = 0;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	float m_MenuAccel = 0.0f;
	float m_MenuScroll = 0.0f;
	int m_y = 0;
	int m_x = 0;
	float m_CogSpin = 0.0f;
	int m_mcx = 0, m_mcy = 0;
	int m_u = 0;
	float m_cx = 0.0f, m_cy = 0.0f, m_dy = 0.0f;
	int m_h = 0;
	int m_q = 0;
	float[] m_plr = new float[512];
	int m_BadgeSel = 0;
	float m_credscrA = 0;
	int m_credscrB = 0;

	public final int p_Menu(){
		if(m_MenuSelect>100) {m_MenuSelect = 100; m_MenuScrollAim = -m_MenuSelect * 32;}
		p_DoBG(20,80,20,-123);
		//Open the menu
		if (m_MenuIn<0) m_MenuIn = (int)(m_MenuIn+0.25f);
		m_BarWide = 140 + m_BadgesIn;
		//Ouya
		if (m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0) bb_std_lang.error("");//CANCEL
		if (m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1) {m_GameMode = 4; m_kdis=1; m_mdis=1;}//27 = Escape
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
		p_DrawImg(98,(bb_.g_jscrw - m_BarWide) * 0.5f, 115+(m_MenuIn * 12),0);


		int t_Locked = 1;

		p_ResetDraw();
		m_dx = bb_.g_jscrw - m_BarWide - (m_MenuIn * 8);
		p_SetCol(255,255,255,0.2f);
		if(m_CogOpt==2) p_SetCol(255,255,255,1);
		p_Rect(m_dx-2,-128, 3, bb_.g_jscrh+128);
		p_SetCol(0,0,0,0.45f);
		if(m_CogOpt==2) p_SetCol(0,0,0,0.75f);
		p_Rect(m_dx,-128, m_BarWide+32, bb_.g_jscrh+128);
		if (p_MouseIn(m_dx,-128, m_BarWide+32, bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){
			p_PlaySFX(99,1,1,0); m_CogOpt = 2;
			m_kdis = 1; m_mdis = 1;			
		}
		//Play
		int t_Play = 0;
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
		if (p_MouseIn(m_dx,-128, m_BarWide+32, bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			p_PlaySFX(99,1,1,0); m_CogOpt = 2;
			m_kdis = 1; m_mdis = 1;
			t_Play = 1;
		}
		//Highscores
		if (m_GameType>0){
			p_SetCol(255,200,100,1);
			p_SetSize(1.5f,-3717);
			// Each game type owns 10 score slots, with its last results 1000 further on, e.g. type
			// 3 uses 20..29 and 1020..1029.
			m_g = (m_GameType-1)*10;
		 	//Work out the highest we can display
			m_t = (int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
		 	m_s = (int)(bb_.g_jscrh-90 - (bb_.g_jscrh/2));
		 	m_l = (int)(float)Math.floor((float)(m_s/m_t));
		 	if(m_l<1) m_l = 1;
		 	if(m_l>10) m_l = 10;
		 	String t_ftxto = "Top " + String.valueOf(m_l);
		 	if(m_l==1) t_ftxto = "Highscore";
		 	m_m = 0;
		 	while(m_m<=m_l-1){
		 		// "\\n" is a literal backslash followed by n, not a newline character.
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
			m_MenuScrollAim += m_MenuAccel;
			// Momentum drops by a quarter per frame, e.g. 40, 30, 22.5, and is zeroed below 1.
			m_MenuAccel = m_MenuAccel * 0.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1) m_MenuAccel = 0;
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			// Closes 1/8 of the gap each frame and snaps when within 0.5, so the inequality test
			// ends.
			m_MenuScroll -= (m_MenuScroll-m_MenuScrollAim)/8;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<0.5f) m_MenuScroll = m_MenuScrollAim;
		}
		
		// -1 hides slot -1; on Ouya -2 lets slot -1 show and be selected.
		int t_MenuExit = -1;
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
			if(m_CogOpt==0) m_CogSpin = (m_CogSpin+0.3f)%360;
			p_SetRot(m_CogSpin);
			p_DrawImg(95, m_x, m_y,8);
			p_SetRot(-m_CogSpin*2);
			p_DrawImg(95, m_x, m_y,9);
			p_SetRot(m_CogSpin*4);
			p_DrawImg(95, m_x, m_y,10);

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
			// With no button down the drag anchor is cleared, so the next press starts a fresh
			// drag instead of jumping.
			if(m_mdAll==0) m_mcx = -1;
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
						// A drag of more than 1 unit sets both flags to -1; the play-on-tap check
						// needs m_mdis==0, so the drag cannot also start a level.
						m_mdis = -1; m_kdis = -1;
					}
					m_CogOpt = 1;
					m_mcx = m_mx; m_mcy = m_my;				
				}
			}
			//Draw the level circle
			int t_topmen = bb_std_lang.length(bb_.g_MenuSet)/2;
			if(bb_.g_isOuya==1) t_MenuExit = -2;
			m_e = m_MenuSelect;
			p_ResetDraw();
			m_d = m_MenuSelect-3;
			while(m_d<=m_MenuSelect+3){
				if(m_d>t_MenuExit && m_d<100){

					m_u = m_d % t_topmen;
					// Slot d sits 32 units along the arc, so it reaches 48 when m_MenuScroll is
					// -d*32; m_cy bulges slots near 45, peaking at 45*1.5 = 67.5 (e.g. cx 48 gives
					// 42*1.5 = 63).
					m_cx = 48+(m_d*32) + m_MenuScroll;
					m_cy = bb_math.g_Abs2(m_cx-45);
					if(m_cy>45) m_cy = 45;
					m_cy = 45-m_cy;
					m_cy = m_cy * 1.5f;
					if(bb_math.g_Abs2(m_MenuAccel)>0.05f){
						// Pushes the ring back when it overshoots slot 99 or slot 0.
						if((m_cx<30 || m_cx>200) && m_d==99){m_MenuAccel = 4;}
						if(m_cx>60 && m_cx<200 && m_d==0){m_MenuAccel = -4;}
						// The selection passes to whichever slot crosses the 30..60 band while the
						// ring still has momentum, unless a tap has just picked a slot more than
						// one away.
						if(m_cx>30 && m_cx<60 && m_d!=m_e && (m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1)) {
							m_MenuSelect = m_d;p_PlaySFX(99,1,1,0);
						}
					}
					// m_cx is used as an angle in degrees around the cog; y is subtracted so that
					// 0 points straight up.
					m_dx = m_x+((float)Math.sin(m_cx*bb_std_lang.D2R)*(116+m_cy));
					m_dy = m_y-((float)Math.cos(m_cx*bb_std_lang.D2R)*(116+m_cy));
					//Draw?
					p_SetSize(0.75f,-3717); p_Alpha(1); 
					if(m_MenuSelect==m_d){
						p_SetSize(1+(m_cy/60),-3717); p_Alpha(1);
						p_SetSize(1.75f,-3717);		
					}
					if(m_CogOpt!=1){p_Alpha(0.3f);}
					p_SetRot((m_cx-55)/2);
					m_s = m_d%6;
					if(m_d>-1){
						m_g = m_d*10; m_g += 1000;
						if(m_d>0){
							m_h = (m_d-1)*10; m_h += 1000;
						}
						m_s = 2;	
						// Lock Hard levels if easier isnt completed
						m_l = 1; if(m_d==0) m_l = 0;
						if (m_High[m_h]>1) {m_l = 1; m_High[m_h] = 1;}
						if (m_High[m_h]==1) m_l = 0;
						if (m_High[m_h]<-2) m_l = 0;
						if (m_High[m_h]<-3) m_High[m_h] = -3;
						if (m_l==0) m_s = 0;
						//Level is finished
						if (m_High[m_g]==1) m_s = 1;
						if(m_d==m_MenuSelect) t_Locked = m_l;
						if (m_l==1) m_s = 2;
						p_DrawImg(95, m_dx, m_dy,m_s);
						p_SetSize(m_J_Scale_X*1.5f,-3717);					

						p_Text(m_dx, m_dy,String.valueOf(m_d),1,1,0);
				
						p_SetSize(m_J_Scale_X*1,-3717);
						if(m_High[m_g]==-1) p_Text(m_dx, m_dy+28,"X",1,1,0);
						if(m_High[m_g]==-2) p_Text(m_dx, m_dy+28,"XX",1,1,0);
						if(m_High[m_g]<-2) p_Text(m_dx, m_dy+28,"XXX",1,1,0);
					}
					if (m_d==-1){
						p_SetSize(m_J_Scale_X*2,-3717);
						p_SetCol(255,180,180,-3717);
						p_DrawImg(97, m_dx, m_dy,1);
						p_SetCol(255,255,255,-3717);
					}

					if(m_d==m_MenuSelect) m_q=m_u*2+1;
					// Play starts only on a tap on the slot that is already selected, once the
					// scroll has settled within 2 units.
					if (p_MouseIn_Radius(m_dx, m_dy, 64,64)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0  && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect = m_d;
						m_MenuScrollAim = -m_MenuSelect * 32;
						m_CogOpt = 1;
						m_mdis = 1;
						p_PlaySFX(98,1,1,0);
						t_Play = 1;
					}
					// Tapping another slot only selects it; m_MenuTap stops the same press from
					// also playing it, and it is cleared once m_mdis is back to 0.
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
			// Key repeat: m_plr[21] counts frames down and m_plr[22] is the next delay, so holding
			// a key gives delays of 30, 18, 6, then 3 frames from then on.
			if (p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0) {m_plr[21] = 0; m_plr[22] = 30;}//Wait before init scroll
			if (p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0) {m_plr[21] = m_plr[21]-1; if(m_plr[21]<0) m_kdis = 0;}
			if(m_CogOpt==1){
				if(bb_.g_jscrw>600 && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717);
				}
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
			// Keys 3 and 5 move the focus between the cog (0), the ring (1) and the side bar (2).
			if (p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt-=1; m_mdis = 1; m_kdis = 1; p_PlaySFX(99,1,1,0);
			}
			if (p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt += 1; m_mdis = 1; m_kdis = 1; p_PlaySFX(99,1,1,0);
			}
			if (p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0){if (m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){t_Play = 1; p_PlaySFX(98,1,1,0); m_kdis = 1;}}
			m_GameType = m_MenuSelect+1;
			// Slot -1 and below map to game type 1.
			if(m_GameType<1) m_GameType = 1; if(m_GameType>100) m_GameType = 100;

			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				if (t_Play==1 && m_CogOpt==0) {
					m_OptionsOn = 1;
					m_mdis = 1;
					p_PlaySFX(99,1,1,0);
					m_CogOpt = 0;
					m_kdis = 1;
				}
				// t_Locked keeps 1 unless the selected slot was drawn this frame.
				if (t_Play==1 && m_CogOpt==1 && t_Locked==0){					
					if(m_MenuSelect==-1) bb_std_lang.error("");
					//Controller or mouse?
					if(m_mdAll>0) m_KeyPadMouse = 2;
					// 2 is mouse, 1 keys, 0 when any of keys 10..15 is held.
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
		p_SetSize(0.25f,-3717);
		if(m_CogOpt==2) p_SetSize(0.35f,-3717);
		p_DrawImg(93, bb_.g_jscrw-(m_BarWide/2),32,0);
		p_ResetDraw();
		//Ranks via side menu screen only
		if(m_BadgesOn==0) m_BadgeSel = 0;

		if(m_BadgesOn==1){
			m_credscrA -= 0.3f; //Fall
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA -= 1.5f;
			}
			// Each 16 units of fall moves the credit list on by one line.
			if(m_credscrA<-16){m_credscrA += 16; m_credscrB++;}
			m_t = bb_std_lang.length(bb_.g_CreditText)-1;
			m_n = -3;
			float t_fp;
			while(m_n<=4){
				// Lines fade with distance from the middle, e.g. n=2 at offset 0 gives 32/40-0.3 =
				// 0.5, so alpha is 0.5.
				t_fp = bb_math.g_Abs2((m_n*16+m_credscrA)/40)-0.3f;
				if (t_fp<0) t_fp=0;
				if (t_fp>1) t_fp=1;
				p_Alpha(1-t_fp);
				m_m = (m_n+m_credscrB)%m_t;
				// Java's % keeps the sign of a negative index, so it is wrapped back into range.
				if (m_m<0) m_m = m_t+m_m;
				p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-160),bb_.g_jscrh/2+24-24*t_fp+(m_n*16)+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
				m_n += 1;
			}
			p_ResetDraw();
			p_SetSize(1,-3717);
			m_y = 16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"Debug Stats",2,1,0); m_y+=16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"Engine",2,1,0); m_y+=12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,String.valueOf((int)(float)Math.floor(bb_.g_jscrw))+"x"+String.valueOf((int)(float)Math.floor(bb_.g_jscrh)),2,1,0); m_y+=16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"Screen",2,1,0); m_y+=12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceWidth()))+"x"+String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceHeight())),2,1,0); m_y+=16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,"FPS",2,1,0); m_y+=12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-20),m_y,String.valueOf((int)(float)Math.floor((float)m_fpsua)) + " : " + String.valueOf((int)(float)Math.floor((float)m_fpsra)),2,1,0); m_y+=12;
			m_n = 0;
			float t_dx,t_dy;
			while(m_n<=10){
				p_Ink(m_n,1);
				p_Alpha(.3f);
				t_dx = bb_.g_jscrw - m_BarWide + (bb_.g_jscrw-150) + (float)Math.sin((m_credscrB+((-m_credscrA)/16)+(m_n*6))*4*bb_std_lang.D2R)*100;
				t_dy = bb_.g_jscrh/2+-(float)Math.cos((m_credscrB+((-m_credscrA)/16)+(m_n*6))*4*bb_std_lang.D2R)*100;
				p_Oval(t_dx,t_dy,32,32);
				m_n += 1;
			}
			if ((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){m_BadgesOn = 0; p_PlaySFX(99,1,1,0); m_kdis = 1; m_mdis = 1;}
			//Credits
			t_dx = bb_.g_jscrw - m_BarWide + (bb_.g_jscrw*0.3f);
			t_dy = bb_.g_jscrh - 64;
			p_ResetDraw();
			p_DrawImg(95, t_dx, t_dy, 12);
			p_Text(t_dx+32, t_dy+16,"Coded in",0,0,0);
			p_Text(t_dx+32, t_dy+28,"Monkey-X.com",0,0,0);
		}
		return 0;
	}
}
