package com.RenveRex.SpringyGrid;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int[] m_High=new int[5000];
	int m_m=0;
	int m_d=0;
	int m_a=0;
	int m_e=0;
	int m_J_MusicPlaying=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_t=0;
	int m_y=0;
	int m_x=0;
	int m_u=0;
	int m_h=0;
	float[] m_plr=new float[512];
	int m_Score=0;
	int m_EndReason=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	int m_i=0;
	/**
	 * Cells are 10 floats on a 20-column by 100-row grid, at index (y*20+x)*10. For example, x=3,
	 * y=2 gives 430.
	 */
	float[] m_grid=new float[5000000];
	int m_b=0;
	int m_Ending=0;
	int m_c=0;
	int m_f=0;
	int m_w=0;
	public final int p_MakePath(int level){
		m_plr[89]=50.0f;
		// The seed comes from the level, so level 3 seeds with 195.
		p_SeedRnd(level*65);
		m_a=4;
		m_b=14;
		m_plr[1]=(float)(m_a);
		m_plr[2]=0.0f;
		m_plr[11]=(float)(m_b);
		m_plr[12]=0.0f;
		m_plr[3]=(float)(m_a);
		m_plr[4]=0.0f;
		m_plr[13]=(float)(m_b);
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
				// Path a stays in columns 0-9 and path b in columns 10-19. Each marks three
				// columns (centre ±1). Overlap, value 3, is only possible at columns 9 and 10.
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
			m_t=5;
			if(level<7){
				m_t=7;
			}
			if(level<4){
				m_t=10;
			}
			m_e=0;
			while(m_e<=2){
				// Obstacles only appear in rows 2 up to m_plr[89] (50), and only from level 3.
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
					if(m_y%2==0){
						m_x=p_Rand(10.0f,19.0f);
					}
					m_i=(m_y*20+m_x)*10;
					// i±10 is the next or previous cell in the same row, so this only places on
					// empty cells beside a path edge.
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
				// The flag is set at most once per path per row, only on cells where x and y have
				// the same parity. This must run before the collapse below, which turns path
				// values 1 and 2 into 0 and 1.
				if(m_grid[m_i]==1.0f && bb_random.g_Rnd2(0.0f,20.0f)<2.0f && m_f==1 && m_y>1 && m_d==0){
					m_grid[m_i+1]=1.0f;
					m_d=1;
				}
				if(m_grid[m_i]==2.0f && bb_random.g_Rnd2(0.0f,20.0f)<2.0f && m_f==1 && m_y>1 && m_e==0){
					m_grid[m_i+1]=1.0f;
					m_e=1;
				}
				// Plain and path cells become their half of the screen, 0 left and 1 right.
				// Overlap and obstacle values stay.
				if(m_grid[m_i]==0.0f || m_grid[m_i]==1.0f || m_grid[m_i]==2.0f){
					m_grid[m_i]=(float)(m_c);
				}
				// m_u is negative on row 0, so the y>0 test must come first. An obstacle cell
				// directly below another becomes 17.
				if(m_y>0 && m_grid[m_u]>8.0f && m_grid[m_u]<18.0f && m_grid[m_i]>8.0f && m_grid[m_i]<18.0f){
					m_grid[m_i]=17.0f;
				}
				m_x+=1;
			}
			m_y+=1;
		}
		m_scry=-260.0f;
		m_aimy=-260.0f;
		m_scrx=0.0f;
		m_aimx=0.0f;
		m_plr[20]=0.0f;
		m_plr[21]=0.4f;
		if(level==1){
			m_plr[21]=0.3f;
		}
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
	public final int p_LoadGame(){
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		p_FlushGame();
		p_MakePath(m_GameType);
		return 0;
	}
	public final String p_MyNth(){
		String text="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			// Each game type has 10 high scores starting at (GameType-1)*10, so GameType must be
			// at least 1. m_n is the first rank the score meets or beats, or 0 for none, which
			// gives an empty string.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m+=1;
		}
		int rankIndex=m_n;
		if(rankIndex==1){
			text="1st!";
		}else{
			if(rankIndex==2){
				text="2nd";
			}else{
				if(rankIndex==3){
					text="3rd";
				}else{
					if(rankIndex==4){
						text="4th";
					}else{
						if(rankIndex==5){
							text="5th";
						}else{
							if(rankIndex==6){
								text="6th";
							}else{
								if(rankIndex==7){
									text="7th";
								}else{
									if(rankIndex==8){
										text="8th";
									}else{
										if(rankIndex==9){
											text="9th";
										}else{
											if(rankIndex==10){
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
	public final int p_GameOver(){
		if(m_Ending>0){
			m_plr[21]=240.0f;
			m_kdis=1;
			m_mdis=1;
			// Fade reaches its 0.7 cap at m_Ending 28. Bars grow 12 px per step up to 45% of
			// screen height.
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
			int endIndex=m_EndReason;
			if(endIndex==-1){
				p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Quit",1.0f,1.0f,0);
				p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"Game",1.0f,1.0f,0);
			}else{
				if(endIndex==1){
					p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Bad",1.0f,1.0f,0);
					p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"Luck",1.0f,1.0f,0);
				}else{
					if(endIndex==2){
						p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Level",1.0f,1.0f,0);
						p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"Complete",1.0f,1.0f,0);
					}else{
						p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f,0);
						p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"OVER",1.0f,1.0f,0);
					}
				}
			}
			// Called here for its side effect on m_n, tested just below.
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
			// After 90 steps the mode switches to 2 and the count restarts at 75. It then falls by
			// 2 per call down to 0.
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
	public final int p_Touch(float x,float y,float w,float h){
		p_Rect(x,y,w,h);
		int hit=0;
		for(int touchIndex=0;touchIndex<=9;touchIndex++){
			// A touch counts from 6 px before the rectangle to 12 px past its far edge.
			if(m_td[touchIndex]!=0 && (float)(m_tx[touchIndex])>x-6.0f && (float)(m_ty[touchIndex])>y-6.0f && (float)(m_tx[touchIndex])<x+w+12.0f && (float)(m_ty[touchIndex])<y+h+12.0f){
				hit=1;
			}
		}
		return hit;
	}
}
