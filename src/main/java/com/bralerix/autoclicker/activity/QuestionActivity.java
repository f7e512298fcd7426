package com.bralerix.autoclicker.activity;

/**
 * Common questions and their answers, shown as TeachingActivity shows its page.
 */
public class QuestionActivity extends TeachingActivity {

    @Override
    public void initView() {
        showText("常见问题", "问：为什么点“启动”没有反应？\n答：请先开启无障碍服务和悬浮窗权限。\n\n"
                + "问：怎样调整点击速度？\n答：在“设置”中填写点击间隔（毫秒）并保存。\n\n"
                + "问：怎样停止点击？\n答：回到本应用点击“清除”。\n\n"
                + "问：免费可以用几次？\n答：非会员可免费使用一次，开通会员后不限次数。");
    }
}
