package com.RenveRex.SpringyGrid;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	int m_GotURL=0;
	int m_GameMode=0;
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	int m_J_Loader=0;
	int m_Paused=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_d=0;
	int m_fpsra=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_a=0;
	int m_BankLoader=0;
	int m_e=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_BadgesIn=0.0f;
	int m_EndReason=0;
	int m_EndofGame=0;
	int m_f=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	@Override
	public final int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		if((bb_.g_isOuya)==0){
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
		bb_asyncevent.g_UpdateAsyncEvents();
		if((bb_.g_HasMusicStream)==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// The rate is only recomputed when time has passed, which avoids a division by zero. If
		// two updates fall in the same millisecond, the previous value is kept.
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)(1000.0f/(bb_app.g_Millisecs()-m_lmsu));
		}
		// This is a running average weighted 9:1 toward the old value. For example, an old value
		// of 60 and a new one of 50 gives (540+50)/10 = 59.
		m_fpsua=(int)((m_fpsua*9+m_fpsu)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		// The vertical overscan is the horizontal one scaled by the screen's aspect ratio. For
		// example, 16 on a 1280x720 device gives 16*0.5625 = 9.
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On the first frame of a press, the previous position is set to the current one so the
		// drag distance starts at zero.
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
		m_md=0;
		m_mdAll=0;
		m_mdis=0;
		m_mdel=0;
		if((bb_.g_isOuya)==1){
			m_KeyPadMouse=1;
		}
		// Key input stays disabled until every one of these keys is released, so the press that
		// closed a panel does not also act on the menu.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		if(m_kdis==0 && m_mdis==0){
			if(p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		// While the options box is open, all other key and mouse handling stays disabled.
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
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			// The box is still drawn while it slides out. The slide counter moves one step per
			// frame between 0 and 30.
			if((m_OptionsOn)==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			if(m_BadgesOn==0 && m_BadgesIn>0.0f){
				// Each frame moves 1/8 of the remaining distance, then snaps once within 8 pixels.
				// For example, with a 480-wide screen the target is 340, so the first step from 0
				// is 42.5.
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
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter when a button goes down and another when it comes up
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_13=String.valueOf((char)(m_a));
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0){
						m_but[0]=2;
					}else if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0){
						m_but[0]=0;
					}else if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0){
						m_but[8]=2;
					}else if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0){
						m_but[8]=0;
					}else if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0){
						m_but[3]=2;
					}else if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0){
						m_but[3]=0;
					}else if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0){
						m_but[5]=2;
					}else if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0){
						m_but[5]=0;
					}else if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0){
						m_but[13]=2;
					}else if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0){
						m_but[13]=0;
					}else if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0){
						m_but[14]=2;
					}else if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0){
						m_but[14]=0;
					}else if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0){
						m_but[15]=2;
					}else if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0){
						m_but[15]=0;
					}else if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0){
						m_but[16]=2;
					}else if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0){
						m_but[16]=0;
					}else if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0){
						m_but[10]=2;
					}else if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0){
						m_but[10]=0;
					}else if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0){
						m_but[11]=2;
					}else if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0){
						m_but[11]=0;
					}else if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0){
						m_but[12]=2;
					}else if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0){
						m_but[12]=0;
					}else if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0){
						m_but[17]=2;
					}else if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0){
						m_but[17]=0;
					}
				}
			}while(!(m_a==0));
		}
		// A value of 1 is a one-frame tap from the on-screen pad and is cleared here. A value of
		// 2, from iCade, stays until its release letter arrives. Slot 19 is left alone.
		for(int t_fen=0;t_fen<=18;t_fen=t_fen+1){
			if(m_but[t_fen]==1){
				m_but[t_fen]=0;
			}
		}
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
			// The scale is kept in 8..25, so the pad draws at 0.8x to 2.5x.
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			// The stored Y is a distance from the bottom of the screen.
			m_DPadY=(int)(bb_.g_jscrh-m_Set[11]);
			m_DPadZ=m_Set[12]/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			// The arrows are ignored while paused, because then touches move or resize the pad
			// instead.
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
			if((m_Paused)>0){
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,m_DPadX,m_DPadY,0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);
				}
				// When the second finger lifts, the next pinch starts again from its own first
				// frame as a baseline.
				if((m_td[1])==0){
					m_e=0;
					m_f=0;
				}
				// two-finger spread resizes the pad
				if(m_td[0]!=0 && m_td[1]!=0){
					// d is the negative of the finger gap divided by 16. For example, if the gap
					// grows from 160 to 192, d goes from -10 to -12 and the scale rises by 2.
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
			// The two action buttons mirror the pad's position across the screen.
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
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			// The tilt is eased by 1/4 per frame toward the reading and snapped once within 0.005.
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){m_J_AXU=m_J_AX;}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){m_J_AYU=m_J_AY;}
			// Tapping this button takes the current tilt as the new neutral level.
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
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
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		// Only the response to this object's own GET request is handled. Any non-empty body sets
		// J_On_Able.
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
