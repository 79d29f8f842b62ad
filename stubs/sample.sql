-- Stand-in for the platform: sample data of site 1 for the Example start and the tests.
insert into ZCCatalog(ID, SiteID, Name, InnerCode, ContentType, ConfigProps) values
(1, 1, '新闻', '0001', 'Article', 'CatalogModelCode=NewsCatalog
ContentModelCode=NewsContent'),
(2, 1, '国内新闻', '00010001', 'Article', ''),
(3, 1, '产品', '0002', 'Product', ''),
(4, 2, '图书', '0001', 'Book', '');
insert into ZDMetaModel(ID, Code, Name, OwnerType, OwnerID, TargetTable, AddTime, AddUser) values
(1, 'Product', '产品', 'ContentType', 1, 'ZDMetaValue', '2026-01-01 10:00:00', 'admin'),
(2, 'NewsCatalog', '新闻栏目扩展', 'Catalog', 1, 'ZDMetaValue', '2026-01-02 10:00:00', 'admin'),
(3, 'NewsContent', '新闻扩展', 'Content', 1, 'ZDMetaValue', '2026-01-03 10:00:00', 'admin'),
(4, 'Book', '图书', 'ContentType', 2, 'ZDMetaValue', '2026-01-04 10:00:00', 'admin');
insert into ZDMetaColumnGroup(ID, ModelID, Name, OrderFlag) values (1, 1, '基本信息', 1), (2, 2, '基本信息', 1), (3, 3, '基本信息', 1);
insert into ZDMetaColumn(ID, ModelID, GroupID, Code, Name, ControlType, DataType, ListOptions, TargetField, OrderFlag) values
(1, 1, 1, 'Price', '价格', 'Text', 'Double', null, 'Field1', 2),
(2, 1, 1, 'Color', '颜色', 'Select', 'String', 'R=红
B=蓝', 'Field2', 1),
(3, 1, 1, 'Tags', '标签', 'Checkbox', 'String', '1=新品
2=热销
3=促销', 'Field3', 3),
(4, 1, 1, 'OnSale', '上市时间', 'DateTime', 'DateTime', null, 'Field4', 4),
(5, 2, 2, 'Editor', '主编', 'Text', 'String', null, 'Field1', 1),
(6, 3, 3, 'Source', '来源', 'Text', 'String', null, 'Field1', 1),
(7, 3, 3, 'Region', '地区', 'Radio', 'String', 'Code:Region', 'Field2', 2);
insert into ZDModelTemplate(ID, ModelID, TemplateType, TemplateContent) values (1, 2, 'Catalog', '<table class="catalog">${Fields}</table>');
insert into ZDCode(CodeType, CodeValue, CodeName) values ('Region', '1', '华北'), ('Region', '2', '华南');
insert into ZCContent(ID, SiteID, CatalogID, Title, CopyType, ConfigProps) values (1, 1, 3, '手机', 0, 'Author=张三'), (2, 1, 1, '新闻一', 0, '');
insert into ZDMetaValue(ModelID, PKValue, Field1, Field2, Field3, Field4) values
(1, '1', '1999.5', 'R', '1,3', '2026-03-01 09:00:00'),
(1, '电视 2', '3999', 'B', '2', null),
(2, '1', '李四', null, null, null),
(3, '2', '新华社', '2', null, null);
