/*
 * Hosts four calculator pages in a ViewPager with a matching TabLayout strip. onCreate builds the
 * fragment list and the title list in the same order and gives both to a FragmentAdapter. It then
 * adds one custom tab per page, made by createTabView, in that order too. Two listeners keep pager
 * and tabs in step both ways. The int extra s3, sent by the history screen, picks the starting
 * page.
 */
package com.example.fincal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.calc.BaseActivity;
import app.calc.CalcFragment;
import app.calc.CalculatorFragment;
import app.calc.FragmentAdapter;
import app.calc.MenuFragment;
import app.calc.MineFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * An index in this list is a page index; tabTitles and the tabs added below must follow the
     * same order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //存放四个碎片对象的集合
        CalcFragment calcFragment=new CalcFragment();
        CalculatorFragment calculatorFragment=new CalculatorFragment();
        MenuFragment menuFragment=new MenuFragment();
        MineFragment mineFragment=new MineFragment();
        fragments.add(calcFragment);
        fragments.add(calculatorFragment);
        fragments.add(menuFragment);
        fragments.add(mineFragment);

        //四个碎片按钮对应的tabTitles集合
        tabTitles.add("标准");
        tabTitles.add("科学");
        tabTitles.add("实用");
        tabTitles.add("我的");

        //调各自然碎片集合和按钮名称的集合初始化适配器，把四个自然碎片按钮的名称和各自然碎片依次添加到里面
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager = findViewById(R.id.mavp);
        tabLayout = findViewById(R.id.matl);
        viewPager.setAdapter(adapter);

        //添加四个碎片按钮图标与按钮名称，添加到TabLayout来显示
        TabLayout.Tab tabone = tabLayout.newTab();
        tabone.setCustomView(createTabView("标准", R.drawable.tabze));
        tabLayout.addTab(tabone);
        TabLayout.Tab tabtwo = tabLayout.newTab();
        tabtwo.setCustomView(createTabView("科学", R.drawable.tabone));
        tabLayout.addTab(tabtwo);
        TabLayout.Tab tabthree = tabLayout.newTab();
        tabthree.setCustomView(createTabView("实用", R.drawable.tabtwo));
        tabLayout.addTab(tabthree);
        TabLayout.Tab tabfour = tabLayout.newTab();
        tabfour.setCustomView(createTabView("我的", R.drawable.tabthr));
        tabLayout.addTab(tabfour);

        //添加页面滑动监听事件与TabLayout点击监听事件，监听到相应事件之后，找到相应的按钮执行对应的活动
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        //接受历史记录传过来的数据内容，用于显示。
        Intent intent = getIntent();
        if (intent != null){
            // With no s3 extra, as on a normal launch, flag is 0 and the first page, 标准, is shown;
            // a history entry with flag 1 opens the 科学 page.
            int flag = intent.getIntExtra("s3",0);
            viewPager.setCurrentItem(flag);
        }
    }

    //显示的四个碎片按钮
    public View createTabView(String text, int resId) {
        // Inflates a fresh view on each call, so every tab owns its own text and icon views.
        View view = LayoutInflater.from(this).inflate(R.layout.tabitem, null);
        TextView textView = view.findViewById(R.id.tabtv);
        textView.setText(text);
        ImageView imageView = view.findViewById(R.id.tabim);
        imageView.setImageResource(resId);
        return view;
    }
}
