package com.RenveRex.SpringyGrid;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
    int m_MenuSelect=0;
    float m_MenuScrollAim=0.0f;
    int m_GameMode=0;
    int m_GameType=0;
    int m_n=0;
    int[] m_High=new int[5000];
    int m_m=0;
    int m_a=0;
    int m_ScreenshotMode=0;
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
        // Input is read only while both the mouse and key flags are clear. Setting them when
        // resuming stops the same press from acting again on the next screen.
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
                // m_u is the smaller screen side, so the radius of 0.45 times m_u keeps the ring
                // on screen. Each of the 11 dots trails 4 degrees behind the last, with alpha
                // rising from 0 to 1.
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((double)((m_wr+(m_n*4))*bb_std_lang.D2R))*m_u*0.45f,bb_.g_jscrh*0.5f-(float)Math.cos((double)((m_wr+(m_n*4))*bb_std_lang.D2R))*m_u*0.45f,16.0f,16.0f);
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
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((double)((m_wr+120+(m_n*4))*bb_std_lang.D2R))*m_u*0.4f,bb_.g_jscrh*0.5f-(float)Math.cos((double)((m_wr+120+(m_n*4))*bb_std_lang.D2R))*m_u*0.4f,12.0f,12.0f);
                m_n+=1;
            }while(!(m_n>10));
            m_n=0;
            do{
                p_SetCol(255.0f,125.0f,0.0f,m_n/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((double)((m_wr+240+(m_n*4))*bb_std_lang.D2R))*m_u*0.35f,bb_.g_jscrh*0.5f-(float)Math.cos((double)((m_wr+240+(m_n*4))*bb_std_lang.D2R))*m_u*0.35f,8.0f,8.0f);
                m_n+=1;
            }while(!(m_n>10));
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(1.0f,-3717.0f);
        p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
        // The call with t_fn 0 does the actual load and starts the 60 updates per second rate. The
        // call with t_fn 1 only draws the spinner.
        if(t_fn==0){
            m_mdis=1;
            m_GameMode=1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
    public final int p_SeedRnd(int t_fseed){
        bb_random.g_Seed=t_fseed;
        // This seed value means "seed from the clock" and is never used as a literal seed.
        if(t_fseed==-37171650){
            bb_random.g_Seed=bb_app.g_Millisecs();
        }
        // discard the first values of the new sequence
        for(int t_fn=0;t_fn<=20;t_fn++){
            int t_r=(int)bb_random.g_Rnd2(0.0f,10.0f);
        }
        return 0;
    }
    public final int p_Rand(float t_fa,float t_fb){
        // Adding 0.99 to the upper bound lets the floor reach t_fb itself, so p_Rand(0,255) can
        // give 255.
        return (int)(float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
    }
    public final int p_DoStars(float t_movex,float t_movey){
        // This reseeds the shared generator from the clock on every call, so it also changes the
        // values that any later bb_random call gets.
        p_SeedRnd(bb_app.g_Millisecs());
        p_ResetDraw();
        // Ten floats per star: 0 image frame, 1 and 2 position, 3 depth, 5 rotation, 6 spin. Depth
        // scales both movement and alpha. The bound is inclusive, so there are 101 stars.
        for(int t_astar=0;t_astar<=m_MostStars;t_astar++){
            m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
            m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
            // A star leaving by more than 16 plus overscan moves across by the full width plus
            // both margins. With a width of 640 and no overscan, x below -16 gains 672. It also
            // gets a new cross position, depth and frame.
            if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]=m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            m_Star[t_astar*10+5]=m_Star[t_astar*10+5]+m_Star[t_astar*10+6];
            p_Alpha(m_Star[t_astar*10+3]);
            p_SetRot(m_Star[t_astar*10+5]);
            p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],(float)(m_Star[t_astar*10]));
        }
        p_ResetDraw();
        return 0;
    }
    int m_mdis=0;
    int m_kdis=0;
    float m_J_R=0.0f;
    float m_J_G=0.0f;
    float m_J_B=0.0f;
    int m_g=0;
    int m_t=0;
    int m_y=0;
    int m_x=0;
    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
    int m_u=0;
    float[] m_plr=new float[512];
    int m_Score=0;
    int m_EndReason=0;
    int m_wr=0;
    float m_scrx=0.0f;
    float m_scry=0.0f;
    public final int p_LoadMenu(){
        // Each game type owns ten high-score slots in m_High, best first, so game type 2 uses
        // slots 10 to 19. m_u ends as the first slot the score beats, or -1 if it beats none.
        m_g=(m_GameType-1)*10;
        m_u=-1;
        m_n=0;
        do{
            if(m_Score>m_High[m_g+m_n] && m_u==-1){
                m_u=m_n;
            }
            m_n+=1;
        }while(!(m_n>9));
        if(m_u>-1){
            // Shift the lower entries down one place from the bottom so nothing is overwritten
            // before it is copied. The old tenth entry falls off.
            for(m_n=9;m_n>=m_u+1;m_n+=-1){
                m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
            }
            m_High[m_g+m_u]=m_Score;
        }
        p_GC_PostScore(m_GameType,m_High[m_g]);
        p_GC_Badges();
        // The slot 1000 places past the table start holds a per-type counter, so game type 1 uses
        // slot 1000. m_High must stay larger than 1000 plus the highest table index.
        m_g+=(5000/5);
        m_t=m_High[m_g]-1;
        // The counter drops by one per finished game. It is set to 1 when the game ended with
        // reason 2, and a value of 1 stays at 1.
        if(m_EndReason==2 || m_High[m_g]==1){
            m_t=1;
        }
        if(m_EndReason==2){
            m_MenuSelect+=1;
            m_MenuScrollAim=(float)(-(m_MenuSelect*32.0f));
        }
        m_High[m_g]=m_t;
        p_Save();
        return 0;
    }
    public final int p_DoParticles(float t_fz){
        int t_apart=0;
        int t_ID2=0;
        p_ResetDraw();
        // Ten floats per particle. The bound is inclusive, so 251 particles use indices up to 2509
        // of m_Part.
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
                    // Type 3 gets a fresh upward speed between -3 and -1 once its y passes the
                    // value in slot 5.
                    if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
                        m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
                    }
                }
                p_Alpha(m_Part[t_ID2+7]);
                // Life above 1 is drawn fully opaque, so a life of 1.5 at 0.01 per frame stays
                // solid for 50 frames and then fades over 100 more.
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
                // Every type except 4 fades by 0.01 per frame. Type 16 also takes the 0.003 below,
                // for 0.013 per frame, and type 4 takes only 0.003.
                if(m_Part[t_ID2]!=4.0f){
                    m_Part[t_ID2+7]-=0.01f;
                }
                if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
                    m_Part[t_ID2+7]-=0.003f;
                }
                // A type of 0 marks the slot free. Only slots with a positive type are updated or
                // drawn.
                if(m_Part[t_ID2+7]<0.0f){
                    m_Part[t_ID2]=0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    int m_b=0;
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    /**
     * Returns an empty string outside 1 to 30.
     */
    public final String p_Nth(int t_fn){
        String t_fout="";
        int t_4=t_fn;
        if(t_4==1){
            t_fout="1st";
        }else if(t_4==2){
            t_fout="2nd";
        }else if(t_4==3){
            t_fout="3rd";
        }else if(t_4==4){
            t_fout="4th";
        }else if(t_4==5){
            t_fout="5th";
        }else if(t_4==6){
            t_fout="6th";
        }else if(t_4==7){
            t_fout="7th";
        }else if(t_4==8){
            t_fout="8th";
        }else if(t_4==9){
            t_fout="9th";
        }else if(t_4==10){
            t_fout="10th";
        }else if(t_4==11){
            t_fout="11th";
        }else if(t_4==12){
            t_fout="12th";
        }else if(t_4==13){
            t_fout="13th";
        }else if(t_4==14){
            t_fout="14th";
        }else if(t_4==15){
            t_fout="15th";
        }else if(t_4==16){
            t_fout="16th";
        }else if(t_4==17){
            t_fout="17th";
        }else if(t_4==18){
            t_fout="18th";
        }else if(t_4==19){
            t_fout="19th";
        }else if(t_4==20){
            t_fout="20th";
        }else if(t_4==21){
            t_fout="21st";
        }else if(t_4==22){
            t_fout="22nd";
        }else if(t_4==23){
            t_fout="23rd";
        }else if(t_4==24){
            t_fout="24th";
        }else if(t_4==25){
            t_fout="25th";
        }else if(t_4==26){
            t_fout="26th";
        }else if(t_4==27){
            t_fout="27th";
        }else if(t_4==28){
            t_fout="28th";
        }else if(t_4==29){
            t_fout="29th";
        }else if(t_4==30){
            t_fout="30th";
        }
        return t_fout;
    }
    int m_ShowScore=0;
    public final int p_ScoreDisplay(){
        // Ease the shown score a sixth of the way toward the real one each call. Integer division
        // gives no step once the gap is under 6 (5/6 is 0), so the snap below is what makes it
        // arrive.
        m_ShowScore-=(m_ShowScore-m_Score)/6;
        if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
            m_ShowScore=m_Score;
        }
        if(m_ScreenshotMode!=1){
            p_ResetDraw();
            p_SetCol(100.0f,255.0f,100.0f,0.8f);
            p_SetSize(2.0f,-3717.0f);
            p_Text((float)(bb_.g_jscrw/2.0f),28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
            p_SetSize(1.0f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,0.8f);
            m_a=10;
            m_b=m_High[(m_GameType-1)*10+9];
            // Scanning from slot 9 down to slot 1 leaves m_a and m_b at the highest entry the
            // score beats or that is still empty, reading one place above it. If nothing is
            // beaten, it shows "11th" with the tenth-place score.
            for(m_m=9;m_m>=1;m_m+=-1){
                if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
                    m_a=m_m-1;
                    m_b=m_High[(m_GameType-1)*10+(m_m-1)];
                }
            }
            p_SetSize(1.0f,-3717.0f);
            p_Text((float)(bb_.g_jscrw/2.0f),10.0f,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f,0);
            p_SetCol(255.0f,255.0f,255.0f,0.8f);
            m_x=(int)((bb_.g_jscrw/2.0f)+64.0f);
            p_SetSize(0.75f,-3717.0f);
            // Draw one icon per unit in m_plr[99], spaced 16 pixels apart to the right of centre.
            for(m_n=1;m_n<=m_plr[99];m_n++){
                m_x+=16;
                p_DrawImg(97,(float)(m_x),24.0f,11.0f);
            }
            p_ResetDraw();
        }
        return 0;
    }
}
