package com.RenveRex.SpringyGrid;

// Part of c_MyApp: the per-frame game update. It scrolls the view, draws the grid cells and hazards,
// reads player input, moves both players and handles scoring and the end of the game.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse = 0;
	int m_GameType = 0;
	int m_d = 0;
	int m_a = 0;
	float m_J_A = 0.0f;
	float m_dx = 0.0f;
	int m_g = 0;
	int m_t = 0;
	int m_s = 0;
	int m_y = 0;
	int m_x = 0;
	float m_dy = 0.0f;
	float[] m_plr = new float[512];
	int m_Score = 0;
	int m_EndReason = 0;
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	int m_i = 0;
	float[] m_grid = new float[5000000];
	int m_b = 0;
	int m_EndofGame = 0;

	public final int p_Game()
	{
		p_DoBG(0,0,0,-123.0f);
		// The view closes 1/8 of the remaining gap each frame; a gap of 80 px moves it 10 px.
		m_dx=((m_scrx-m_aimx)/8.0f);
		m_dy=((m_scry-m_aimy)/8.0f);
		m_scrx-=m_dx;
		m_scry-=m_dy;
		p_DoStars(m_dx,m_dy);
		// Scroll speed grows 0.005 a frame up to the cap in plr[21].
		m_aimy+=m_plr[20];
		m_plr[20]+=(0.005f);
		if(m_plr[20]>m_plr[21]){
			m_plr[20]=m_plr[21];
		}
		float t_fz=24.0f;
		float t_cy=0.0f-m_scry;
		// Centres 20 cells of 24 px with a 2 px gap between the halves: half screen width minus
		// 242.
		float t_cx=bb_.g_jscrw/2.0f-10.0f*t_fz-2.0f;
		// Each grid cell holds 10 floats; the grid is 20 cells wide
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
				// The phase advances here for every cell, visible or not, before the hazard pass
				// reads it.
				m_grid[m_i+3]=m_grid[m_i+3]+m_grid[m_i+4];
				// Only rows within 128 px of the screen and not past row plr[89] are drawn.
				if(m_dy>-128.0f && m_dy<bb_.g_jscrh+128.0f && m_y<=m_plr[89]){
					if(m_grid[m_i+1]==1.0f){
						p_SetCol(255.0f,255.0f,0.0f,1.0f);
						p_Oval(m_dx,m_dy,(float)Math.sin((bb_app.g_Millisecs()/4.0f+m_x*24+m_y*35)*bb_std_lang.D2R)*7.0f,10.0f);
					}
					p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					m_J_A=0.6f;
					if((m_x+m_y)%2==1){
						m_J_A=0.525f;
					}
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
					// The player positions compared here are the ones stored further down in the
					// previous frame, so a hazard hit lags one frame.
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
						p_SetCol(bb_random.g_Rnd2(200.0f,255.0f),bb_random.g_Rnd2(100.0f,255.0f),bb_random.g_Rnd2(0.0f,100.0f),0.6f);
						p_Oval(m_dx+bb_random.g_Rnd2(-m_g,m_g),m_dy-m_t*6-4.0f,7-m_t,12-m_t*3);
						m_t++;
					}
				}
				m_x++;
			}
			m_y++;
		}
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
		// Later checks win, so a stick past 0.3 overrides the keys for that frame.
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
		// With KeyPadMouse 0 the two input sets are swapped between the players.
		int t_aa=t_ba;
		int t_ab=t_bb;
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
		// plr[9] and plr[19] latch a held direction so each press moves only one column; releasing
		// clears the latch.
		if(t_aa==0){
			m_plr[9]=0.0f;
		}
		// A player cannot start a move while still hopping or once falling or finished.
		if(m_plr[5]>0.0f || m_plr[6]>0.0f){
			t_aa=0;
		}
		if(t_aa==-1 && m_plr[9]==0.0f && m_plr[1]>0.0f){
			m_plr[9]=1.0f;
			m_plr[1]-=1.0f;
			m_plr[2]+=1.0f;
			// The hop counter drops by 10 a frame, so a hop lasts 9 frames; landing effects apply
			// only once it is below 20.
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
		// Drawn position eases 0.1 cell a frame toward the target and snaps within 0.05 so it
		// cannot oscillate around it.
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
		// Cell index is (row*20+column)*10; row 3, column 12 gives 720. Player one's column stays
		// in 0..9, player two's in 10..19.
		m_i=(int)((m_plr[2]*20.0f+m_plr[1])*10.0f);
		if(m_plr[5]<20.0f && m_plr[6]==0.0f){
			// Landing on a cell valued 9 to 17 starts a fall (state 1).
			if(m_grid[m_i]>8.0f && m_grid[m_i]<18.0f && m_plr[6]==0.0f){
				m_plr[6]=1.0f;
				p_PlaySFX(3,1.0f,1.0f,0.0f);
			}
			if(m_grid[m_i]==0.0f){
				m_grid[m_i]=2.0f;
			}
			if(m_grid[m_i+1]==1.0f){
				m_grid[m_i+1]=0.0f;
				m_Score+=5;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
			// Reaching row plr[89] finishes this player; sound 8 plays instead of 6 when the other
			// player already finished.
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
		// State 1 sinks the player 0.45 rows a frame until it leaves the screen; state 2 only bobs
		// in place.
		if(m_plr[6]==1.0f){
			m_plr[4]+=0.45f;
		}
		if(m_plr[16]==1.0f){
			m_plr[14]+=0.45f;
		}
		if(m_plr[6]==2.0f){
			m_plr[4]=m_plr[2]-bb_math.g_Abs2((float)Math.sin(bb_app.g_Millisecs()/2.0f*bb_std_lang.D2R)*1.0f);
		}
		if(m_plr[16]==2.0f){
			m_plr[14]=m_plr[12]-bb_math.g_Abs2((float)Math.sin((bb_app.g_Millisecs()/2.0f+90.0f)*bb_std_lang.D2R)*1.0f);
		}
		m_dx=m_plr[3]*t_fz+t_cx;
		// Hop lift is sin(counter degrees)*8 px: 8 px at 90, 4 px at 30, none at 0.
		m_dy=m_plr[4]*t_fz+t_cy-(float)Math.sin(m_plr[5]*bb_std_lang.D2R)*8.0f;
		m_plr[48]=m_dx;
		m_plr[49]=m_dy;
		m_a=(int)(m_dy);
		if(m_dy<-32.0f && m_plr[6]==0.0f){
			m_plr[6]=1.0f;
			p_PlaySFX(3,1.0f,1.0f,0.0f);
		}
		// Six animation frames 18..23, one every 110 ms.
		m_s=bb_app.g_Millisecs()/110%6;
		m_s+=18;
		p_DrawImg(2,m_dx,m_dy-11.0f,m_s);
		p_SetSize(2.0f,-3717.0f);
		m_t=3;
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
		// Players low on screen push the view down faster; 80% adds more per player.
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
		if(m_plr[6]>0.0f && m_plr[6]!=2.0f){
			m_d=1;
		}
		if(m_plr[16]>0.0f && m_plr[16]!=2.0f){
			m_d=1;
		}
		// More than 30 frames with any player falling ends the game with reason 1.
		if(m_d==1){
			m_plr[55]+=1.0f;
		}
		if(m_plr[55]>30.0f){
			m_EndofGame=1;
			m_EndReason=1;
		}
		m_d=0;
		// More than 30 frames with both finished ends it with reason 2.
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
}
