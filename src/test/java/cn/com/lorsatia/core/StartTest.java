package cn.com.lorsatia.core;

import org.junit.Test;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.activity.GuideActivity;
import cn.com.lorsatia.core.activity.WelcomeActivity;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunOpensGuide() {
        start(WelcomeActivity.class);
        follow(GuideActivity.class);
    }
}
