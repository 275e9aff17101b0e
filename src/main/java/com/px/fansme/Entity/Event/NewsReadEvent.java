package com.px.fansme.Entity.Event;

//新消息已读
public class NewsReadEvent {
}
